package com.solreto.zx.version1.ui

import com.google.gson.reflect.TypeToken
import com.solreto.zx.wastrans.bean.TranslateLanModel

import java.util.ArrayList

/**
 * Gson type token that keeps the generic type ArrayList<TranslateLanModel> for deserializing.
 */
class TranslateLanListToken : TypeToken<ArrayList<TranslateLanModel>>()
