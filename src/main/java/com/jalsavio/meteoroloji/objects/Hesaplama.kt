/*
 * Item with optional id, name and url, all defaulting to null; Serializable.
 */
package com.jalsavio.meteoroloji.objects

import java.io.Serializable

data class Hesaplama(var id: Int? = null, var name: String? = null, var url: String? = null) :
    Serializable
