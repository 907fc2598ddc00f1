/*
 * Gson TypeToken for ModelInstaWithLogin, the same type as LoginRetryTypeToken.
 */
package com.ixrenor.instagram.saver.fragments

import com.google.gson.reflect.TypeToken
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstaWithLogin

class LoginTypeToken : TypeToken<ModelInstaWithLogin>()
