package com.pritania.core.wish_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritania.http.HttpAPI
import com.pritania.http.MyHttpUtil
import com.sw.basiclib.http.ClassCallBack
import com.sw.basiclib.http.Result2
import okhttp3.Call

/** The wish requests; each answer lands in its LiveData (false or null on failure). */
class WishListViewModel : ViewModel() {
    val addWishResult = MutableLiveData<Boolean>()
    val hasUnreadWishResult = MutableLiveData<Boolean>()
    val wishList = MutableLiveData<List<String>?>()

    fun addWishes(content: String) =
        post<Boolean>(HttpAPI.URL_WISH_ADD, mapOf("content" to content)) { addWishResult.value = it == true }

    fun hasUnreadWish() = post<Boolean>(HttpAPI.URL_WISH_UNREAD) { hasUnreadWishResult.value = it == true }

    /** The user's wishes, latest first; the backend counts them read. */
    fun getWishList() = post<List<String>>(HttpAPI.URL_WISH_LIST) { wishList.value = it }

    /** Hands over the answer's data, or null when the request fails or is refused. */
    private inline fun <reified T> post(url: String, params: Map<String, String> = emptyMap(), crossinline done: (T?) -> Unit) {
        MyHttpUtil.postPromisus(url, params).execute(object : ClassCallBack<Result2<T>>() {
            override fun onError(call: Call?, e: Exception?, id: Int) = done(null)

            override fun onResponse(result: Result2<T>?, id: Int) = done(if (result?.code == 1) result.data else null)
        })
    }
}
