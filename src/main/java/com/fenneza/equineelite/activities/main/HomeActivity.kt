package com.fenneza.equineelite.activities.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.settings.BlockedUsersActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.activities.settings.SubscriptionStatusActivity
import com.fenneza.equineelite.activities.supportChat.SupportIssuesActivity
import com.fenneza.equineelite.adapters.pager.HomeTabsAdapter
import com.fenneza.equineelite.databinding.ActivityHomeBinding
import com.fenneza.equineelite.databinding.NavigationHeaderBinding
import com.fenneza.equineelite.dialogs.LogoutDialog
import com.fenneza.equineelite.fragments.main.HomeFragment
import com.fenneza.equineelite.fragments.main.ProfileFragment
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration

class HomeActivity : AppCompatActivity() {
    private val context = this
    private lateinit var binding: ActivityHomeBinding
    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var tabsAdapter: HomeTabsAdapter
    private lateinit var sp: SharedPref
    private var notificationsListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initObj()
    }

    private fun initObj() {
        sp = SharedPref(context)
        if (Functions.isDarkMode(context)) {
            Functions.changeStatusBarColor(context, R.color.whiteGrey, true)
            binding.layout.backgroundTintList = ContextCompat.getColorStateList(context, R.color.whiteDialog)
        }

        // The token value itself is kept out of the log
        Log.d("abc", "old token = <hidden>")
        Functions.updateFCMToken(context, sp.profile.uid)
        clickListeners()
        setBottomNav()
        setNavigationDrawer()
        setViewPagerAdapter()

        getNotificationsData()
    }

    private fun clickListeners() {
        binding.ivNotification.setOnClickListener {
            Functions.startActivity(context, NotificationsActivity::class.java)
        }

        binding.ivMessanger.setOnClickListener {
            Functions.startActivity(context, ChatlistActivity::class.java)
        }

        binding.fabAdd.setOnClickListener {
            if (!Const.subExpired) {
                Functions.startActivity(context, AddNewListingActivity::class.java)
            } else {
                Functions.startActivity(context, SubscriptionActivity::class.java)
            }
        }

        binding.ivSearch.setOnClickListener {
            Functions.startActivity(context, SearchActivity::class.java)
        }
    }

    private fun setBottomNav() {
        binding.llHome.setOnClickListener {
            setHomeTab()
        }

        binding.llProfile.setOnClickListener {
            setProfileTab()
        }

        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    setHomeTab()
                } else {
                    setProfileTab()
                }
            }
        })
    }

    private fun setHomeTab() {
        Functions.changeColor(context, binding.ivHome, binding.tvHome, R.color.purple_500)
        Functions.changeColor(context, binding.ivProfile, binding.tvProfile, R.color.icColor)
        binding.viewPager.currentItem = 0
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.title = context.getString(R.string.app_name)
        Functions.changeTaskBarColor(context, R.color.whiteGrey)
        binding.toolbar.visibility = View.VISIBLE
        binding.llIcons.visibility = View.VISIBLE
    }

    private fun setProfileTab() {
        Functions.changeColor(context, binding.ivProfile, binding.tvProfile, R.color.purple_500)
        Functions.changeColor(context, binding.ivHome, binding.tvHome, R.color.icColor)
        binding.viewPager.currentItem = 1
        binding.toolbar.visibility = View.GONE
        Functions.changeTaskBarColor(context, R.color.purple_500)
        binding.toolbar.visibility = View.GONE
        binding.llIcons.visibility = View.GONE
    }

    private fun setNavigationDrawer() {
        binding.navigationView.itemIconTintList = null

        toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.isDrawerIndicatorEnabled = false
        toggle.setHomeAsUpIndicator(ResourcesCompat.getDrawable(resources, R.drawable.ic_menu, theme))
        toggle.syncState()

        binding.navigationView.menu.clear()
        if (!Const.subExpired) {
            binding.navigationView.inflateMenu(R.menu.drawer_menu_pro)
        } else {
            binding.navigationView.inflateMenu(R.menu.drawer_menu_free)
        }

        binding.navigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> {
                    binding.drawerLayout.closeDrawers()
                }
                R.id.menu_horses_history -> {
                    Functions.startActivity(context, PurchaseHistoryActivity::class.java)
                }
                R.id.menu_blocked_users -> {
                    Functions.startActivity(context, BlockedUsersActivity::class.java)
                }
                R.id.menu_saved -> {
                    Functions.startActivity(context, SavedActivity::class.java)
                }
                R.id.menu_support -> {
                    Functions.startActivity(context, SupportIssuesActivity::class.java)
                }
                R.id.menu_subscription -> {
                    if (!Const.subExpired) {
                        startActivity(Intent(context, SubscriptionStatusActivity::class.java))
                    } else {
                        startActivity(Intent(context, SubscriptionActivity::class.java))
                    }
                }
                R.id.menu_logout -> {
                    LogoutDialog(context)
                }
            }
            binding.drawerLayout.closeDrawers()


            false
        }

        toggle.setToolbarNavigationClickListener {
            if (binding.drawerLayout.isDrawerVisible(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
        }
    }

    private fun setViewPagerAdapter() {
        tabsAdapter = HomeTabsAdapter(supportFragmentManager)
        tabsAdapter.addFragment(HomeFragment())
        tabsAdapter.addFragment(ProfileFragment())
        binding.viewPager.adapter = tabsAdapter
    }

    override fun onResume() {
        super.onResume()
        navigationHeaderSetting()
    }

    private fun navigationHeaderSetting() {
        val navBinding = NavigationHeaderBinding.bind(binding.navigationView.getHeaderView(0))
        navBinding.tvName.isSelected = true
        if (sp.profile.businessName.isEmpty()) {
            navBinding.tvName.text = sp.profile.name
        } else {
            navBinding.tvName.text = sp.profile.businessName
        }
        Functions.setImg(context, sp.profile.dp, navBinding.menuDp, R.drawable.profile)
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationsListener?.remove()
    }

    private fun getNotificationsData() {
        notificationsListener = FireRef.NOTIFICATIONS.whereEqualTo("receiverId", sp.profile.uid).addSnapshotListener { value, e ->
            value?.let {
                val list = value.toObjects(Notification::class.java)
                var isUnread = false
                for (n in list) {
                    if (!n.read) {
                        isUnread = true
                    }
                }
                if (isUnread) {
                    binding.ivCircle.visibility = View.VISIBLE
                } else binding.ivCircle.visibility = View.GONE
            }

        }
    }
}
