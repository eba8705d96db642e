/*
 * Implements FapiAuthRepository, holding an AuthRepository and an AuthApi but declaring no
 * members.
 */
package fapiimpl

import auth.AuthApi
import com.sylavel.torvitec.interfaces.AuthRepository
import fapi.FapiAuthRepository

class FapiAuthRepositoryImpl(private val authenticationRepository: AuthRepository, private val authApi: AuthApi) : FapiAuthRepository
