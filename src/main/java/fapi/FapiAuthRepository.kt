package fapi

/** The recipe API's sign-in. */
interface FapiAuthRepository
