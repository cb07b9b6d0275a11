package com.velrato.rep_profile.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.velrato.rep_profile.domain.Profile
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class ProfilesDao_Impl(
  __db: RoomDatabase,
) : ProfilesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProfileDb: EntityInsertAdapter<ProfileDb>

  private val __subscriptionUserConverter: SubscriptionUserConverter = SubscriptionUserConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfProfileDb = object : EntityInsertAdapter<ProfileDb>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profiles` (`icc`,`id`,`countryCode`,`regionId`,`bundleId`,`lpa`,`lpaDisplay`,`code`,`balance`,`title`,`customTitle`,`image`,`active`,`expired`,`duration`,`tcPhoneNumber`,`mtxMbTotal`,`mtxMbUsed`,`mtxEndDate`,`providerType`,`currency`,`subscriptionUser`,`isWorldwide`,`startDate`,`purchaseDate`,`price`,`isExpireViewed`,`coverage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileDb) {
        statement.bindText(1, entity.icc)
        statement.bindLong(2, entity.id.toLong())
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCountryCode)
        }
        statement.bindLong(4, entity.regionId.toLong())
        statement.bindLong(5, entity.bundleId.toLong())
        statement.bindText(6, entity.lpa)
        statement.bindText(7, entity.lpaDisplay)
        statement.bindText(8, entity.code)
        statement.bindDouble(9, entity.balance)
        statement.bindText(10, entity.title)
        val _tmpCustomTitle: String? = entity.customTitle
        if (_tmpCustomTitle == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCustomTitle)
        }
        statement.bindText(12, entity.image)
        val _tmp: Int = if (entity.active) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        val _tmp_1: Int = if (entity.expired) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        statement.bindLong(15, entity.duration.toLong())
        val _tmpTcPhoneNumber: String? = entity.tcPhoneNumber
        if (_tmpTcPhoneNumber == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTcPhoneNumber)
        }
        statement.bindLong(17, entity.mbTotal)
        statement.bindLong(18, entity.mbUsed)
        val _tmpEndDate: String? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpEndDate)
        }
        statement.bindText(20, entity.providerType)
        statement.bindText(21, entity.currency)
        val _tmpSubscriptionUser: Profile.SubscriptionUser? = entity.subscriptionUser
        val _tmp_2: String? = __subscriptionUserConverter.fromSubscriptionUser(_tmpSubscriptionUser)
        if (_tmp_2 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isWorldwide) 1 else 0
        statement.bindLong(23, _tmp_3.toLong())
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpStartDate)
        }
        val _tmpPurchaseDate: String? = entity.purchaseDate
        if (_tmpPurchaseDate == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpPurchaseDate)
        }
        statement.bindDouble(26, entity.price)
        val _tmp_4: Int = if (entity.isExpireViewed) 1 else 0
        statement.bindLong(27, _tmp_4.toLong())
        statement.bindText(28, entity.coverage)
      }
    }
  }

  public override suspend fun insertProfiles(profiles: List<ProfileDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfileDb.insert(_connection, profiles)
  }

  public override suspend fun deleteProfile(icc: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM profiles WHERE icc = ?")
    try {
      _stmt.bindText(1, icc)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAllProfiles(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM profiles")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAllProfiles(): List<ProfileDb> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM profiles")
    try {
      val _columnIndexOfIcc: Int = getColumnIndexOrThrow(_stmt, "icc")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
      val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "regionId")
      val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
      val _columnIndexOfLpa: Int = getColumnIndexOrThrow(_stmt, "lpa")
      val _columnIndexOfLpaDisplay: Int = getColumnIndexOrThrow(_stmt, "lpaDisplay")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
      val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfTcPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "tcPhoneNumber")
      val _columnIndexOfMbTotal: Int = getColumnIndexOrThrow(_stmt, "mtxMbTotal")
      val _columnIndexOfMbUsed: Int = getColumnIndexOrThrow(_stmt, "mtxMbUsed")
      val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "mtxEndDate")
      val _columnIndexOfProviderType: Int = getColumnIndexOrThrow(_stmt, "providerType")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfSubscriptionUser: Int = getColumnIndexOrThrow(_stmt, "subscriptionUser")
      val _columnIndexOfIsWorldwide: Int = getColumnIndexOrThrow(_stmt, "isWorldwide")
      val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
      val _columnIndexOfPurchaseDate: Int = getColumnIndexOrThrow(_stmt, "purchaseDate")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfIsExpireViewed: Int = getColumnIndexOrThrow(_stmt, "isExpireViewed")
      val _columnIndexOfCoverage: Int = getColumnIndexOrThrow(_stmt, "coverage")
      val _result: MutableList<ProfileDb> = mutableListOf()
      while (_stmt.step()) {
        val _tmpSubscriptionUserJson: String? = if (_stmt.isNull(_columnIndexOfSubscriptionUser)) null else _stmt.getText(_columnIndexOfSubscriptionUser)
        val _tmpSubscriptionUser: Profile.SubscriptionUser? = __subscriptionUserConverter.toSubscriptionUser(_tmpSubscriptionUserJson)
        _result.add(
          ProfileDb(
            _stmt.getText(_columnIndexOfIcc),
            _stmt.getLong(_columnIndexOfId).toInt(),
            if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode),
            _stmt.getLong(_columnIndexOfRegionId).toInt(),
            _stmt.getLong(_columnIndexOfBundleId).toInt(),
            _stmt.getText(_columnIndexOfLpa),
            _stmt.getText(_columnIndexOfLpaDisplay),
            _stmt.getText(_columnIndexOfCode),
            _stmt.getDouble(_columnIndexOfBalance),
            _stmt.getText(_columnIndexOfTitle),
            if (_stmt.isNull(_columnIndexOfCustomTitle)) null else _stmt.getText(_columnIndexOfCustomTitle),
            _stmt.getText(_columnIndexOfImage),
            _stmt.getLong(_columnIndexOfActive).toInt() != 0,
            _stmt.getLong(_columnIndexOfExpired).toInt() != 0,
            _stmt.getLong(_columnIndexOfDuration).toInt(),
            if (_stmt.isNull(_columnIndexOfTcPhoneNumber)) null else _stmt.getText(_columnIndexOfTcPhoneNumber),
            _stmt.getLong(_columnIndexOfMbTotal),
            _stmt.getLong(_columnIndexOfMbUsed),
            if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getText(_columnIndexOfEndDate),
            _stmt.getText(_columnIndexOfProviderType),
            _stmt.getText(_columnIndexOfCurrency),
            _tmpSubscriptionUser,
            _stmt.getLong(_columnIndexOfIsWorldwide).toInt() != 0,
            if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate),
            if (_stmt.isNull(_columnIndexOfPurchaseDate)) null else _stmt.getText(_columnIndexOfPurchaseDate),
            _stmt.getDouble(_columnIndexOfPrice),
            _stmt.getLong(_columnIndexOfIsExpireViewed).toInt() != 0,
            _stmt.getText(_columnIndexOfCoverage),
          )
        )
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
