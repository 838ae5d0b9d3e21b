/*
 * Keeps the dialogue screen's translation history. Inserts run as coroutines on viewModelScope,
 * while loads query the repository directly and publish the list through transLateModelsLiveData.
 * The nested factory is what lets ViewModelProvider build this ViewModel with a repository
 * argument.
 */
package com.solreto.zx.version1.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.solreto.zx.core.BaseViewModel
import com.solreto.zx.version1.model.TranslateRepository
import com.solreto.zx.wastrans.bean.TransLateModel
import kotlinx.coroutines.launch

class DialogueTranslationViewModel(repository: TranslateRepository) : BaseViewModel(repository) {
    val transLateModelsLiveData = MutableLiveData<List<TransLateModel>>()

    fun insert(transLateModel: TransLateModel) {
        viewModelScope.launch {
            repository.insert(transLateModel)
        }
    }

    /**
     * The repository query runs on the calling thread, and the result is set with setValue, so
     * this must be called from the main thread.
     */
    fun loadTransLateModels(from: String, offset: Int, transMode: Int) {
        val models: List<TransLateModel> =
            repository.getTransLateModels(from, offset, transMode)
        transLateModelsLiveData.value = models
    }


    class DialogueTranslationFactory(private val repository: TranslateRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DialogueTranslationViewModel::class.java))
                return DialogueTranslationViewModel(repository) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
