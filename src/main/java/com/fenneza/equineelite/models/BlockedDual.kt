/*
 * Pairs a BlockedUsers record with a User; neither field has a default.
 */
package com.fenneza.equineelite.models

data class BlockedDual(var blockedUsers: BlockedUsers,var user:User)
