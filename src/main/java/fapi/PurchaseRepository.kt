package fapi

/** The recipe API's purchases. */
interface PurchaseRepository
