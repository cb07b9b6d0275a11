/*
 * Implements ProfileDao for the profiles table with prepared SQLite statements on the given
 * RoomDatabase. Inserts pass through one adapter built in init. It binds 29 columns per
 * ProfileEntity in a fixed order and writes subscriptionUser as JSON with the Gson of a
 * SubscriptionGsonHolder. getProfiles reads the same columns back by name and uses that Gson to
 * parse subscriptionUser. Each write runs in a transaction through performSuspending, and the read
 * does not.
 */
package app.profile

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import com.velrato.core.data.local.database.SubscriptionUserEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class ProfileDaoImpl(
    private val database: RoomDatabase
) : ProfileDao {

    private val __db: RoomDatabase get() = database
    private val __insertAdapterOfProfileEntity: EntityInsertAdapter<ProfileEntity>
    /**
     * Both the insert adapter and getProfiles use this holder, so subscriptionUser is written and
     * read with the same Gson.
     */
    private val __converter: SubscriptionGsonHolder = SubscriptionGsonHolder()

    init {
        this.__insertAdapterOfProfileEntity = object : EntityInsertAdapter<ProfileEntity>() {
            override fun createQuery(): String {
                // The column list and the placeholders line up by position, and each bind index
                // below refers to that position. For example, index 13 is active and index 22 is
                // subscriptionUser.
                return "INSERT OR REPLACE INTO `profiles` (`icc`,`id`,`countryCode`,`regionId`,`bundleId`,`lpa`,`lpaDisplay`,`code`,`balance`,`title`,`customTitle`,`image`,`active`,`expired`,`duration`,`tcPhoneNumber`,`mtxMbTotal`,`mtxMbUsed`,`mtxEndDate`,`providerType`,`currency`,`subscriptionUser`,`isWorldwide`,`startDate`,`purchaseDate`,`price`,`isExpireViewed`,`coverage`,`isUnlimitedData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
                statement.bindText(1, entity.icc)
                statement.bindLong(2, entity.id.toLong())
                if (entity.countryCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.countryCode)
                }
                statement.bindLong(4, entity.regionId.toLong())
                statement.bindLong(5, entity.bundleId.toLong())
                statement.bindText(6, entity.lpa)
                statement.bindText(7, entity.lpaDisplay)
                statement.bindText(8, entity.code)
                // balance and price are bound as doubles and read back with getDouble.
                statement.bindDouble(9, entity.balance.toDouble())
                statement.bindText(10, entity.title)
                if (entity.customTitle == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.customTitle)
                }
                statement.bindText(12, entity.image)
                // The flags are stored as 1 for true and 0 for false. getProfiles turns any
                // non-zero value back into true.
                val _tmp: Int = if (entity.active) 1 else 0
                statement.bindLong(13, _tmp.toLong())
                val _tmp_1: Int = if (entity.expired) 1 else 0
                statement.bindLong(14, _tmp_1.toLong())
                statement.bindLong(15, entity.duration.toLong())
                if (entity.tcPhoneNumber == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, entity.tcPhoneNumber)
                }
                // The entity's mbTotal, mbUsed and endDate fill the mtxMbTotal, mtxMbUsed and
                // mtxEndDate columns, so the property names and column names differ here.
                statement.bindLong(17, entity.mbTotal.toLong())
                statement.bindLong(18, entity.mbUsed.toLong())
                if (entity.endDate == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, entity.endDate)
                }
                statement.bindText(20, entity.providerType)
                statement.bindText(21, entity.currency)
                // subscriptionUser is stored as JSON text from the shared Gson. A null result from
                // toJson is bound as SQL NULL.
                val _tmp_2: String? = __converter.gson.toJson(entity.subscriptionUser)
                if (_tmp_2 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmp_2)
                }
                val _tmp_3: Int = if (entity.isWorldwide) 1 else 0
                statement.bindLong(23, _tmp_3.toLong())
                if (entity.startDate == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, entity.startDate)
                }
                if (entity.purchaseDate == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, entity.purchaseDate)
                }
                statement.bindDouble(26, entity.price.toDouble())
                val _tmp_4: Int = if (entity.isExpireViewed) 1 else 0
                statement.bindLong(27, _tmp_4.toLong())
                statement.bindText(28, entity.coverage)
                val _tmp_5: Int = if (entity.isUnlimitedData) 1 else 0
                statement.bindLong(29, _tmp_5.toLong())
            }
        }
    }

    override suspend fun insertProfiles(list: ArrayList<ProfileEntity>) {
        // The whole list is written in one transaction. Each row replaces any existing row it
        // conflicts with, and an empty list writes nothing.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfProfileEntity.insert(_connection, list)
        }
    }

    public override suspend fun deleteProfile(icc: String) {
        val _sql: String = "DELETE FROM profiles WHERE icc=?"
        // Removes every row whose icc equals the argument. An icc with no row changes nothing.
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, icc)
                // A single step() runs the delete, and no row comes back.
                _stmt.step()
            }
        }
    }

    public override suspend fun getProfiles(): List<ProfileEntity> {
        // The rows are sorted by id, largest first, so ids 3, 7 and 5 come back as 7, 5, 3.
        val _sql: String = "SELECT * FROM profiles ORDER BY id DESC"
        return performSuspending(__db, true, false) { _connection ->
                _connection.prepare(_sql).use { _stmt ->
                    buildList {
                    // An empty table leaves the loop at once and returns an empty list.
                    while (_stmt.step()) {
                        // Each field's column is looked up by name on every row and passed by
                        // position, so the argument order has to follow ProfileEntity's
                        // constructor. Nullable text columns are checked with isNull first,
                        // integer flags become true when non-zero, and subscriptionUser is parsed
                        // from JSON into SubscriptionUserEntity.
                        val _item: ProfileEntity = ProfileEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "icc")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(), if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "countryCode"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "countryCode")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "regionId")).toInt(), _stmt.getLong(getColumnIndexOrThrow(_stmt, "bundleId")).toInt(), _stmt.getText(getColumnIndexOrThrow(_stmt, "lpa")), _stmt.getText(getColumnIndexOrThrow(_stmt, "lpaDisplay")), _stmt.getText(getColumnIndexOrThrow(_stmt, "code")), _stmt.getDouble(getColumnIndexOrThrow(_stmt, "balance")), _stmt.getText(getColumnIndexOrThrow(_stmt, "title")), if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "customTitle"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "customTitle")), _stmt.getText(getColumnIndexOrThrow(_stmt, "image")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "active")) != 0L, _stmt.getLong(getColumnIndexOrThrow(_stmt, "expired")) != 0L, _stmt.getLong(getColumnIndexOrThrow(_stmt, "duration")).toInt(), if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "tcPhoneNumber"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "tcPhoneNumber")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "mtxMbTotal")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "mtxMbUsed")), if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "mtxEndDate"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "mtxEndDate")), _stmt.getText(getColumnIndexOrThrow(_stmt, "providerType")), _stmt.getText(getColumnIndexOrThrow(_stmt, "currency")), __converter.gson.fromJson(_stmt.getText(getColumnIndexOrThrow(_stmt, "subscriptionUser")), SubscriptionUserEntity::class.java), _stmt.getLong(getColumnIndexOrThrow(_stmt, "isWorldwide")) != 0L, if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "startDate"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "startDate")), if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "purchaseDate"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "purchaseDate")), _stmt.getDouble(getColumnIndexOrThrow(_stmt, "price")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "isExpireViewed")) != 0L, _stmt.getText(getColumnIndexOrThrow(_stmt, "coverage")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "isUnlimitedData")) != 0L)
                        add(_item)
                    }
                }
            }
        }
    }

    public override suspend fun clearProfiles() {
        val _sql: String = "DELETE FROM profiles"
        // Deletes every row of profiles inside one transaction.
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }
    }
}
