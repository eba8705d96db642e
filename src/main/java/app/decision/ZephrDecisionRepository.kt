package app.decision

import com.sylavel.au.newsauthapi.zephr.ZephrApiService
import com.sylavel.au.newsauthapi.zephr.model.request.ZephrRequest
import com.sylavel.au.newsauthapi.zephr.model.response.ZephrResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ZephrDecisionRepository(
    private val apiService: ZephrApiService
) {

    // Fetches a decision from the API and returns it as a Flow of Result<ZephrResponse>
    fun fetchDecisions(request: ZephrRequest): Flow<Result<ZephrResponse>> = flow {
        // Failures of either kind are emitted as Result.failure rather than thrown, so collectors
        // receive errors as values and handle HTTP and other errors alike.
        val result: Result<ZephrResponse> = try {
            val response = apiService.getDecision(request)
            Result.success(response)
        } catch (e: HttpException) {
            Result.failure(e)  // Wrap HTTP exceptions
        } catch (e: Exception) {
            Result.failure(e)  // Wrap other exceptions
        }
        emit(result)
    }
}
