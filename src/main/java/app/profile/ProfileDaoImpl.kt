package app.profile

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.db.schema.ColumnIndexLookup
import com.velrato.core.data.local.database.SubscriptionUserEntity
import h3.c_2
import data.sqlite.d_2

/**
 * Maps ProfileEntity to the 29-column profiles table by hand. The insert SQL, the bind positions
 * below and the constructor arguments in getProfiles all follow the same column order, so a new
 * column must be added in all three places.
 */
class ProfileDaoImpl(
    private val database: RoomDatabase
) : ProfileDao {

    private val __db: RoomDatabase get() = database
    private val __insertAdapterOfProfileEntity: c_2<ProfileEntity>
    /**
     * Shared Gson holder that writes subscriptionUser as JSON and reads it back as
     * SubscriptionUserEntity.
     */
    private val __converter: SubscriptionGsonHolder = SubscriptionGsonHolder()

    init {
        this.__insertAdapterOfProfileEntity = object : c_2<ProfileEntity>() {
            override fun b(): String {
                // OR REPLACE makes a row that clashes on a key of the table take the place of the
                // stored one instead of failing.
                return "INSERT OR REPLACE INTO `profiles` (`icc`,`id`,`countryCode`,`regionId`,`bundleId`,`lpa`,`lpaDisplay`,`code`,`balance`,`title`,`customTitle`,`image`,`active`,`expired`,`duration`,`tcPhoneNumber`,`mtxMbTotal`,`mtxMbUsed`,`mtxEndDate`,`providerType`,`currency`,`subscriptionUser`,`isWorldwide`,`startDate`,`purchaseDate`,`price`,`isExpireViewed`,`coverage`,`isUnlimitedData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Bind positions are 1-based and must match the column list: position 22 is
            // subscriptionUser and 29 is isUnlimitedData.
            override fun a(statement: d_2, entity: ProfileEntity) {
                statement.E(1, entity.icc)
                statement.k(2, entity.id.toLong())
                if (entity.countryCode == null) {
                    statement.o(3)
                } else {
                    statement.E(3, entity.countryCode)
                }
                statement.k(4, entity.regionId.toLong())
                statement.k(5, entity.bundleId.toLong())
                statement.E(6, entity.lpa)
                statement.E(7, entity.lpaDisplay)
                statement.E(8, entity.code)
                statement.b(9, entity.balance.toDouble())
                statement.E(10, entity.title)
                if (entity.customTitle == null) {
                    statement.o(11)
                } else {
                    statement.E(11, entity.customTitle)
                }
                statement.E(12, entity.image)
                // Booleans are stored as 1 or 0, and getProfiles reads any nonzero value as true.
                val _tmp: Int = if (entity.active) 1 else 0
                statement.k(13, _tmp.toLong())
                val _tmp_1: Int = if (entity.expired) 1 else 0
                statement.k(14, _tmp_1.toLong())
                statement.k(15, entity.duration.toLong())
                if (entity.tcPhoneNumber == null) {
                    statement.o(16)
                } else {
                    statement.E(16, entity.tcPhoneNumber)
                }
                statement.k(17, entity.mbTotal.toLong())
                statement.k(18, entity.mbUsed.toLong())
                if (entity.endDate == null) {
                    statement.o(19)
                } else {
                    statement.E(19, entity.endDate)
                }
                statement.E(20, entity.providerType)
                statement.E(21, entity.currency)
                // subscriptionUser goes into column 22 as Gson JSON text.
                val _tmp_2: String? = __converter.gson.toJson(entity.subscriptionUser)
                if (_tmp_2 == null) {
                    statement.o(22)
                } else {
                    statement.E(22, _tmp_2)
                }
                val _tmp_3: Int = if (entity.isWorldwide) 1 else 0
                statement.k(23, _tmp_3.toLong())
                if (entity.startDate == null) {
                    statement.o(24)
                } else {
                    statement.E(24, entity.startDate)
                }
                if (entity.purchaseDate == null) {
                    statement.o(25)
                } else {
                    statement.E(25, entity.purchaseDate)
                }
                // price and balance are stored as REAL, so they come back as Double.
                statement.b(26, entity.price.toDouble())
                val _tmp_4: Int = if (entity.isExpireViewed) 1 else 0
                statement.k(27, _tmp_4.toLong())
                statement.E(28, entity.coverage)
                val _tmp_5: Int = if (entity.isUnlimitedData) 1 else 0
                statement.k(29, _tmp_5.toLong())
            }
        }
    }

    override suspend fun insertProfiles(list: ArrayList<ProfileEntity>) {
        // The whole list is written in one transaction, so a failure leaves none of it. An empty
        // list writes nothing.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfProfileEntity.insert(_connection, list)
        }
    }

    /**
     * Removes every row whose icc matches. No match leaves the table unchanged.
     */
    public override suspend fun deleteProfile(icc: String) {
        val _sql: String = "DELETE FROM profiles WHERE icc=?"
        performSuspending(__db, false, true) { _connection ->
            _connection.a1(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.E(_argIndex, icc)
                _stmt.W0()
            }
        }
    }

    public override suspend fun getProfiles(): List<ProfileEntity> {
        // Highest id first, so ids 3, 7, 5 come back as 7, 5, 3.
        val _sql: String = "SELECT * FROM profiles ORDER BY id DESC"
        return performSuspending(__db, true, false) { _connection ->
                _connection.a1(_sql).use { _stmt ->
                    buildList {
                    while (_stmt.W0()) {
                        // Arguments are positional and follow ProfileEntity's constructor. Integer
                        // columns are narrowed with toInt, so stored values beyond Int range do
                        // not round-trip.
                        val _item: ProfileEntity = ProfileEntity(_stmt.n(ColumnIndexLookup.c(_stmt, "icc")), _stmt.getLong(ColumnIndexLookup.c(_stmt, "id")).toInt(), if (_stmt.isNull(ColumnIndexLookup.c(_stmt, "countryCode"))) null else _stmt.n(ColumnIndexLookup.c(_stmt, "countryCode")), _stmt.getLong(ColumnIndexLookup.c(_stmt, "regionId")).toInt(), _stmt.getLong(ColumnIndexLookup.c(_stmt, "bundleId")).toInt(), _stmt.n(ColumnIndexLookup.c(_stmt, "lpa")), _stmt.n(ColumnIndexLookup.c(_stmt, "lpaDisplay")), _stmt.n(ColumnIndexLookup.c(_stmt, "code")), _stmt.getDouble(ColumnIndexLookup.c(_stmt, "balance")), _stmt.n(ColumnIndexLookup.c(_stmt, "title")), if (_stmt.isNull(ColumnIndexLookup.c(_stmt, "customTitle"))) null else _stmt.n(ColumnIndexLookup.c(_stmt, "customTitle")), _stmt.n(ColumnIndexLookup.c(_stmt, "image")), _stmt.getLong(ColumnIndexLookup.c(_stmt, "active")) != 0L, _stmt.getLong(ColumnIndexLookup.c(_stmt, "expired")) != 0L, _stmt.getLong(ColumnIndexLookup.c(_stmt, "duration")).toInt(), if (_stmt.isNull(ColumnIndexLookup.c(_stmt, "tcPhoneNumber"))) null else _stmt.n(ColumnIndexLookup.c(_stmt, "tcPhoneNumber")), _stmt.getLong(ColumnIndexLookup.c(_stmt, "mtxMbTotal")).toInt(), _stmt.getLong(ColumnIndexLookup.c(_stmt, "mtxMbUsed")).toInt(), if (_stmt.isNull(ColumnIndexLookup.c(_stmt, "mtxEndDate"))) null else _stmt.n(ColumnIndexLookup.c(_stmt, "mtxEndDate")), _stmt.n(ColumnIndexLookup.c(_stmt, "providerType")), _stmt.n(ColumnIndexLookup.c(_stmt, "currency")), __converter.gson.fromJson(_stmt.n(ColumnIndexLookup.c(_stmt, "subscriptionUser")), SubscriptionUserEntity::class.java), _stmt.getLong(ColumnIndexLookup.c(_stmt, "isWorldwide")) != 0L, if (_stmt.isNull(ColumnIndexLookup.c(_stmt, "startDate"))) null else _stmt.n(ColumnIndexLookup.c(_stmt, "startDate")), if (_stmt.isNull(ColumnIndexLookup.c(_stmt, "purchaseDate"))) null else _stmt.n(ColumnIndexLookup.c(_stmt, "purchaseDate")), _stmt.getDouble(ColumnIndexLookup.c(_stmt, "price")), _stmt.getLong(ColumnIndexLookup.c(_stmt, "isExpireViewed")) != 0L, _stmt.n(ColumnIndexLookup.c(_stmt, "coverage")), _stmt.getLong(ColumnIndexLookup.c(_stmt, "isUnlimitedData")) != 0L)
                        add(_item)
                    }
                }
            }
        }
    }

    /**
     * Deletes every profile row in one write transaction.
     */
    public override suspend fun clearProfiles() {
        val _sql: String = "DELETE FROM profiles"
        performSuspending(__db, false, true) { _connection ->
            _connection.a1(_sql).use { _stmt ->
                _stmt.W0()
            }
        }
    }
}
