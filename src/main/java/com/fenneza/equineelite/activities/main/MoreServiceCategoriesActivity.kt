/*
 * Shows the horses whose serviceName equals a title passed in the launching intent, each paired
 * with its owner's user record, in a RecyclerView. onCreate inflates the layout and then runs
 * three steps in order: it writes the intent title into tvTitle, wires the back button, and
 * queries Firestore using tvTitle's text as the query key, so the title must be set before the
 * query runs. Each horse found starts its own user lookup. Each lookup that succeeds appends a
 * HorseDual to the shared arrayList and rebuilds the adapter.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.adapters.recycler.ServiceCategoriesAdapter
import com.fenneza.equineelite.databinding.ActivityMoreServiceCategoriesBinding
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

class MoreServiceCategoriesActivity : AppCompatActivity(){
    private lateinit var binding: ActivityMoreServiceCategoriesBinding
    private var context: MoreServiceCategoriesActivity = this@MoreServiceCategoriesActivity
    private var arrayList: ArrayList<HorseDual> = ArrayList()
    private lateinit var adapter: ServiceCategoriesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreServiceCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        main()
    }

    private fun main() {
        getIntentValues()
        clickListeners()
        getListings()
    }

    private fun getIntentValues() {
        // The intent payload is parsed with Gson as a plain String, and the cast fails if it is
        // anything else.
        val data = Functions.getIntentData(context, Gson(), String::class.java) as String
        binding.tvTitle.text = data
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun getListings() {
        FireRef.HORSES
            .whereEqualTo("serviceName",binding.tvTitle.text.toString())
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful){
                    // Clearing first keeps a repeated query from stacking results on top of
                    // earlier ones.
                    arrayList.clear()
                    val list = ArrayList(it.result.toObjects(Horse::class.java))
                    // Each horse gets its own asynchronous user fetch, so rows arrive in
                    // completion order. With 3 horses the adapter is rebuilt up to 3 times,
                    // growing from 1 to 3 items.
                    for (horse in list){
                        getInfo(horse)
                    }
                    // With no horses, no user fetch ever calls setAdapter, so it is called here to
                    // attach an empty list.
                    if (list.isEmpty()){
                        setAdapter()
                    }
                }
            }
    }

    private fun getInfo(horse: Horse) {
        FireRef.USERS
            .document(horse.userId)
            .get()
            .addOnCompleteListener {task->
                if (task.isSuccessful){
                    // A horse whose owner document is missing or fails to load is left out.
                    task.result.toObject(User::class.java)?.let {
                        arrayList.add(HorseDual(it,horse))
                        setAdapter()
                    }
                }
            }
    }

    private fun setAdapter() {
        adapter = ServiceCategoriesAdapter(context,arrayList)
        binding.rvServiceCategory.adapter = adapter
    }
}
