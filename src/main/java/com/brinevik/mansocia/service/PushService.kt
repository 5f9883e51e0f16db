package com.brinevik.mansocia.service

/**
 * 推送service
 */
class PushService : com.igexin.sdk.PushService() {
}
