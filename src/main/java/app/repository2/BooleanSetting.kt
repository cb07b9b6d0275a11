package app.repository2

/** The app lock flag (locked / unlocked and its flow), under the name the lock use cases import: rep_lock's store. */
typealias BooleanSetting = com.velrato.rep_lock.domain.LockStateRepository
