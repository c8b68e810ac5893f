/*
 * A filter has one duty, registerService, which IFilterService carries out.
 */
package com.quavoza.chatbin.application.service.notification_filter

/**
 * A filter that registers itself with the notification listener (NotificationReceiver.listeners).
 */
interface FilterService {
    fun registerService()
}
