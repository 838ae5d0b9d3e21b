/*
 * Base ViewModel that keeps a TranslateRepository for subclasses to share.
 */
package com.solreto.zx.core

import androidx.lifecycle.ViewModel
import com.solreto.zx.version1.model.TranslateRepository

open class BaseViewModel(val repository: TranslateRepository) : ViewModel(){

}
