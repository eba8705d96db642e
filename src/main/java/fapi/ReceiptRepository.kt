package fapi

/** The recipe API's store receipts. */
interface ReceiptRepository
