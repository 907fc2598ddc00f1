/*
 * Gson TypeToken for ModelInstaWithLogin, used by LoginDownloadThread.
 */
package com.ixrenor.instagram.saver.fragments

import com.google.gson.reflect.TypeToken
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstaWithLogin

class LoginRetryTypeToken : TypeToken<ModelInstaWithLogin>()
