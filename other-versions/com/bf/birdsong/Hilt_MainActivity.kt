/*
 * Lazily builds and holds a per-activity component manager, and supplies a view-model factory that
 * wraps the framework default with parts taken from an entry point. It also keeps a retained
 * holder of creation extras, which is seeded in onCreate and emptied in onDestroy. Construction
 * registers a listener that runs once the context is available. The onCreate work happens only
 * when the application is a ComponentProvider, so the holder field stays null otherwise.
 */
package com.bf.birdsong

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.bf.birdsong.ui.base.BaseActivity

import common.ValuePair

import components.ComponentProvider

import ext.Extensions

import factories.ComponentViewModelFactory

import injection.FactoryEntryPoint
import injection.InjectingViewModelFactory

import main.ActivityContextListener

import managers.ActivityComponents
import managers.RetainedComponentViewModel

import state.ExtrasHolder

import storage.QueryDao

import util.Helpers

abstract class Hilt_MainActivity : BaseActivity(), ComponentProvider {
    private var extrasHolder: ExtrasHolder? = null

    @Volatile
    private var componentManager: ActivityComponents? = null

    protected val componentLock = Any()

    private var injected = false

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 0))
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each building one. The field is
     * volatile, so another thread sees a fully built manager.
     */
    fun getComponentManager(): ActivityComponents {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponents(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * The entry point's factoryParts pair is split: the first value must be a Map and the second a
     * ValuePair. InjectingViewModelFactory gets both, plus the default factory it wraps.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()

        val components = (
            Helpers.getEntryPoint(
                FactoryEntryPoint::class.java,
                this
            ) as FactoryEntryPoint
            ).factoryParts()

        return InjectingViewModelFactory(
            components.first as Map<*, *>,
            defaultFactory,
            components.second as ValuePair
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentProvider) {
            val retainedManager = getComponentManager().delegate as ActivityComponents
            val owner = retainedManager.owner as ComponentActivity
            val factory = ComponentViewModelFactory(retainedManager.delegate as ComponentActivity, 2)
            val viewModelStore = owner.viewModelStore
            val defaultCreationExtras = owner.defaultViewModelCreationExtras
            val provider = QueryDao(viewModelStore, factory, defaultCreationExtras)
            val modelClass = RetainedComponentViewModel::class
            val canonicalName = Extensions.qualifiedNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key has the same form ViewModelProvider uses for its default key. This lookup
            // therefore returns the instance a plain provider lookup of this class would give, and
            // that instance outlives configuration changes.
            val holder = (
                provider.get(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                ) as RetainedComponentViewModel
                ).extrasHolder
            extrasHolder = holder
            // Extras are set only when the retained holder has none, so after a recreate the first
            // stored extras are kept until onDestroy clears them.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null-aware call is needed because extrasHolder is never set when the application is
        // not a ComponentProvider.
        extrasHolder?.extras = null
    }
}
