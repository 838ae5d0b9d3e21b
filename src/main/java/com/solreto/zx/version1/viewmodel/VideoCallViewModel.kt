/*
 * requestCallShortUrl starts a coroutine in viewModelScope. The coroutine reads the app language
 * and the login, asks the repository for a short link, and posts either the link or null into
 * callShortUrl. Screens observe that value through getCallShortUrl. The nested factory lets
 * ViewModelProvider build the model with a TranslateRepository.
 */
package com.solreto.zx.version1.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.core.BaseViewModel
import com.solreto.zx.version1.model.CallShortUrlModel
import com.solreto.zx.version1.model.TranslateRepository
import kotlinx.coroutines.launch

/** The video-call home screen's requests: publishing a call room for its short invite link. */
class VideoCallViewModel(repository: TranslateRepository) : BaseViewModel(repository) {

    /**
     * Private and mutable; screens reach it only through getCallShortUrl.
     */
    private val callShortUrl = MutableLiveData<CallShortUrlModel?>()

    class VideoCallViewModelFactory(private val repository: TranslateRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts VideoCallViewModel and any of its supertypes; any other
            // requested class falls through to the exception.
            if (modelClass.isAssignableFrom(VideoCallViewModel::class.java))
                @Suppress("UNCHECKED_CAST")
                return VideoCallViewModel(repository) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /** The short link of the last published room; null when publishing failed. */
    fun getCallShortUrl(): MutableLiveData<CallShortUrlModel?> {
        return callShortUrl
    }

    fun requestCallShortUrl(
        sourceLanguage: String?,
        targetLanguage: String?,
        sourceUid: String?,
        targetUid: String?,
        roomId: String?,
        callId: String?,
        callMode: Int
    ) {
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The language comes from the "defaultLanguage" preference, the same key
            // PurchaseCoinsPresenter reads.
            val lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
            val model = try {
                // Without a login, the uid and token are passed as null rather than stopping the
                // request.
                val login = repository.getLoginModel()
                repository.getCallShortUrl(
                    login?.uid?.toString(), login?.token, lang, sourceLanguage, targetLanguage,
                    sourceUid, targetUid, roomId, callId, callMode
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A thrown call and a reply whose result is not 1 both post null, so observers see a
            // single failure signal. For example, result 0 posts null even when data is present.
            callShortUrl.postValue(if (model != null && model.result == 1) model.data else null)
        }
    }
}
