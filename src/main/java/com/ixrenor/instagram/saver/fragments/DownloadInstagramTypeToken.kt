/*
 * Gives Gson the ModelInstaWithLogin type to deserialize the media response into.
 */
package com.ixrenor.instagram.saver.fragments

import com.google.gson.reflect.TypeToken
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstaWithLogin

class DownloadInstagramTypeToken : TypeToken<ModelInstaWithLogin>()
