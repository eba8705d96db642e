package com.news.receipt.network

/** A receipt, commerce or Mosaic endpoint answered with an error; the message is its error code. */
class ReceiptServiceEndpointException(message: String) : Exception(message)
