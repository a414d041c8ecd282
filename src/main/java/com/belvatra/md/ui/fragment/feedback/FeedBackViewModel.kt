/*
 * Sends one feedback post request when the ViewModel is created and exposes its progress as
 * LiveData: the repository's flow is collected in viewModelScope, and its loading, error and
 * result states are posted to one private MutableLiveData that observers read through a read-only
 * view.
 */
package com.belvatra.md.ui.fragment.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvatra.md.data.network.Resource
import com.belvatra.md.data.repository.FeedbackRepository
import com.belvatra.md.domain.model.feedback.Feedback
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class FeedBackViewModel @Inject constructor(
    private val repository: FeedbackRepository
): ViewModel() {


    private val _feedbackResponse = MutableLiveData<Resource<Feedback>>()
    val feedbackResponse: LiveData<Resource<Feedback>> = _feedbackResponse


    /**
     * The request runs once per ViewModel instance, not on each observer subscription.
     */
    init {
        sendFeedback()
    }

    private fun sendFeedback() {
        viewModelScope.launch {
            repository.sendPostRequest()
                .onStart {
                    // Observers see Loading before the repository's first value.
                    _feedbackResponse.postValue(Resource.Loading())
                }
                .catch { error ->
                    _feedbackResponse.postValue(Resource.Error("Error: " + error.message))
                }
                .collect { resource ->
                    _feedbackResponse.postValue(resource)
                }
        }
    }
}
