package mynews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.AnonymousUserState
import com.sylavel.handset.ui.states.ConnectAccountState
import com.sylavel.handset.ui.states.EmptyPreferenceState
import com.sylavel.handset.ui.states.EssentialUserState
import com.sylavel.handset.ui.states.LoggedInNonSubscriberState
import com.sylavel.handset.ui.states.PreferenceCacheNotReady
import com.sylavel.handset.ui.states.SubscriberWithPreferenceState
import com.sylavel.handset.viewmodel.MyNewsViewModel

/** My News: the followed sections for a subscriber with a preference, else what the user's access allows. */
@Composable
fun MyNewsScreen(viewModel: MyNewsViewModel, fragmentManager: FragmentManager) {
    val state by viewModel.uiStateFlow.collectAsState()
    when (val shown = state) {
        is SubscriberWithPreferenceState -> LazyColumn(Modifier.fillMaxSize()) {
            items(shown.sections) { section ->
                Text(section.title.orEmpty(), Modifier.fillMaxWidth().padding(16.dp))
                HorizontalDivider()
            }
        }
        PreferenceCacheNotReady -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        else -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Text(stringResource(when (shown) {
                AnonymousUserState -> R.string.my_news_sign_in
                LoggedInNonSubscriberState, EssentialUserState -> R.string.my_news_subscribe
                ConnectAccountState -> R.string.my_news_connect_account
                EmptyPreferenceState -> R.string.my_news_empty
                else -> R.string.my_news_empty
            }))
        }
    }
}
