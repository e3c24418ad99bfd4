package app.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.config.LocaleHelper

/** Base of the binding screens: in the chosen language, the subclass inflates its binding, then sets up its views. */
abstract class BaseBindingActivity : AppCompatActivity() {

    lateinit var binding: ViewBinding

    abstract fun inflateBinding(): ViewBinding
    abstract fun setupViews()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> viewBinding(): T = binding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleHelper.apply(this)
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        setupViews()
    }
}
