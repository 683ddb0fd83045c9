/*
 * Gathers shared Firebase handles in one singleton: chat nodes under the Realtime Database root,
 * the FirebaseAuth instance and a set of top-level Firestore collections. Every field is built
 * together the first time the object is touched, so the default Firebase app must already be
 * initialized by then.
 */
package com.fenneza.equineelite.utils

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore

object FireRef {
    /**
     * Root of the default Realtime Database; the four chat fields below are its direct children,
     * while every other reference here points into Firestore.
     */
    private val myRef: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * Fields are var, so any caller can repoint a shared reference for every later user of
     * FireRef.
     */
    var CHATS: DatabaseReference = myRef.child("chats")
    var CHATS_SERVICE: DatabaseReference = myRef.child("chatsService")
    var CHAT_LIST: DatabaseReference = myRef.child("chatList")
    var CHAT_LIST_SERVICE: DatabaseReference = myRef.child("chatListService")
    var AUTH: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Each Firestore field calls getInstance() again; it returns the same default instance each
     * time, so all these collections share one client.
     */
    var USERS: CollectionReference = FirebaseFirestore.getInstance().collection("users")
    var HORSES: CollectionReference = FirebaseFirestore.getInstance().collection("horses")
    var GOODS: CollectionReference = FirebaseFirestore.getInstance().collection("goods")
    var SERVICES: CollectionReference = FirebaseFirestore.getInstance().collection("services")
    var REAL_ESTATE: CollectionReference = FirebaseFirestore.getInstance().collection("realEstate")
    var FAVORITES: CollectionReference = FirebaseFirestore.getInstance().collection("favorites")
    var BOOKINGS: CollectionReference = FirebaseFirestore.getInstance().collection("bookings")
    var NOTIFICATIONS: CollectionReference = FirebaseFirestore.getInstance().collection("notifications")
    var VIEWS: CollectionReference = FirebaseFirestore.getInstance().collection("views")
    var FAVORITES_COUNTER: CollectionReference = FirebaseFirestore.getInstance().collection("favoritesCounter")
    var REVIEWS: CollectionReference = FirebaseFirestore.getInstance().collection("reviews")
    var BLOCKED_USERS: CollectionReference = FirebaseFirestore.getInstance().collection("blockedUsers")
    var SUPPORT_ISSUES: CollectionReference = FirebaseFirestore.getInstance().collection("supportIssues")
    var SUPPORT_CHATS: CollectionReference = FirebaseFirestore.getInstance().collection("supportChats")
    var SUB_HISTORY: CollectionReference = FirebaseFirestore.getInstance().collection("subscriptionHistory")
}
