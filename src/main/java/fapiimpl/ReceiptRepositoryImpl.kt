/*
 * Implements ReceiptRepository around a ReceiptService and declares no members of its own.
 */
package fapiimpl

import com.news.receipt.ReceiptService
import fapi.ReceiptRepository

class ReceiptRepositoryImpl(private val receiptService: ReceiptService) : ReceiptRepository
