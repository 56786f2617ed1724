package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An Epoxy holder that keeps its item view and looks its child views up lazily. */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
  lateinit var itemView: View
    private set

  override fun bindView(itemView: View) {
    this.itemView = itemView
    onViewBound(itemView)
  }

  open fun onViewBound(itemView: View) {}
}

/** The view with the given id under the holder's item view; [cache] keeps the first lookup. */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(id: Int, cache: Boolean): ReadOnlyProperty<KotlinEpoxyHolder, V> =
  object : ReadOnlyProperty<KotlinEpoxyHolder, V> {
    private var view: V? = null

    override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
      view?.let { return it }
      val found = thisRef.itemView.findViewById<V>(id)
        ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
      if (cache) view = found
      return found
    }
  }
