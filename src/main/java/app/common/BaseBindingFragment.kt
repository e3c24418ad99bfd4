/*
 * Base for fragments backed by a ViewBinding, whose final lifecycle overrides fix the order of
 * work. onCreate registers a back-press callback, onCreateView stores inflateBinding's result in
 * binding, and onViewCreated runs setupViews and then initListener, so binding is usable from
 * setupViews onward. Back presses reach onBackPressed while the fragment is started. The shared
 * disposables are cleared along with the view, and bindLifecycle can also dispose them when
 * another owner is destroyed.
 */
package app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    lateinit var binding: T

    lateinit var callback: OnBackPressedCallback
    @JvmField val disposables = CompositeDisposable()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun setupViews()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is created enabled, so the dispatcher hands back presses to onBackPressed
        // instead of the activity's default handling. With the empty default, back does nothing.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initListener()
    }

    /** Runs after setupViews, for subclasses that attach their listeners there. */
    open fun initListener() {
    }

    /** Ties this fragment's subscriptions to owner: they are disposed when owner is destroyed. */
    fun bindLifecycle(owner: LifecycleOwner) {
        // dispose, unlike clear in onDestroyView, is final: anything added to disposables
        // afterwards is disposed at once.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.dispose()
        })
    }

    open fun onBackPressed() {
        // subclass can override
    }

    fun popBackOrFinish(fragment: Fragment) {
        (requireActivity() as BaseBindingActivity).apply {
            // popBackStackImmediate runs synchronously, so the second check sees the new count.
            // With 1 entry, it is popped and the activity finishes; with 2, one is left; with 0,
            // the activity finishes straight away.
            if (supportFragmentManager.backStackEntryCount > 0)
                supportFragmentManager.popBackStackImmediate()

            if (supportFragmentManager.backStackEntryCount == 0)
                finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    final override fun onDestroy() {
        super.onDestroy()
        callback.remove()
    }

    companion object {
        var skipAnimation = false

        @Suppress("DEPRECATION")
        fun <F : Fragment> newFragment(clazz: Class<F>, bundle: Bundle?): F {
            // Reflection is used here, so clazz needs a public no-argument constructor.
            val fragment = clazz.newInstance()
            fragment.arguments = bundle
            return fragment
        }
    }

}
