/*
 * Holds an Id5Repository and a ProfileHelper, and exposes loading, error and retry as read-only
 * LiveData over private mutable holders.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sylavel.handset.BaseApplication
import profile.ProfileHelper
import repository.Id5Repository

class Id5ManagerViewModel(
    application: Application,
    private val repository: Id5Repository,
    private val helper: ProfileHelper
) : AndroidViewModel(application) {

    /**
     * The cast runs at construction and throws ClassCastException unless the Application is a
     * BaseApplication.
     */
    private val application: BaseApplication = application as BaseApplication
    private val _loading = MutableLiveData<kotlin.Boolean>()
    val loading: LiveData<kotlin.Boolean> = _loading
    private val _error = MutableLiveData<kotlin.Any?>()
    val error: LiveData<kotlin.Any?> = _error
    private val _retry = MutableLiveData<kotlin.Any?>()
    val retry: LiveData<kotlin.Any?> = _retry

    companion object
}
