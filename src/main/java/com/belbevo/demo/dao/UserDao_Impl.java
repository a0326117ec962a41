/*
 * Stores User objects in one SQLite table through Room and reads them back. The constructor builds
 * an insertion adapter and a reusable delete statement over the database handle it is given, and
 * the three DAO methods use them. insert and deleteAll each open their own transaction and end it
 * in finally. getAll runs a plain query and copies each cursor row into a new User. The adapter's
 * bind indices and the column names read in getAll both follow the 67-column list of the INSERT,
 * so a column added or moved must be changed in all three places.
 */
package com.belbevo.demo.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.demo.domains.tables.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The insertion adapter field below is a raw EntityInsertionAdapter, so calling insert on it gives
 * an unchecked warning, which this annotation silences.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_Impl implements UserDao {
  // The one database handle used by the adapter, the delete statement and getAll's query; every
  // transaction and cursor in this class comes from it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it holds the INSERT OR REPLACE
  // text and the rule for binding each User field.
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  // Wraps the DELETE so that deleteAll acquires a compiled statement and releases it back for
  // reuse, instead of preparing the SQL on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the handle and builds the two helpers; no SQL runs here, because createQuery and
  // bind are called later, when insert or deleteAll run.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key is removed and the
        // new row is written in its place, so inserting the same key twice leaves one row.
        // nullif(?, 0) turns a userid of 0 into NULL, so binding 0 writes NULL and binding 42
        // writes 42. If userid is the table's INTEGER PRIMARY KEY, SQLite then assigns a new rowid
        // for that NULL.
        return "INSERT OR REPLACE INTO `User`(`userid`,`academic_year_fromdate`,`academic_year_todate`,`emailid`,`city`,`departmentid`,`country`,`mobileno`,`dob`,`address`,`currentacademicyearid`,`mothername`,`fathername`,`imagepath`,`image_path`,`enrollmentno`,`classname`,`sectionname`,`classteachername`,`classteacher_mobileno`,`housename`,`studentname`,`mother_salutation`,`father_salutation`,`studentprofileid`,`studentid`,`classid`,`sectionid`,`academciyearid`,`mother_phoneno`,`father_phoneno`,`image`,`name`,`studenttypeid`,`state`,`pincode`,`pendingfee_login_block`,`pendingfee_login_block_msg`,`studentrollno`,`bloodgroupname`,`doa`,`corrs_addr_udf`,`gr_no`,`gender`,`nationality`,`religion`,`employeename`,`classsectionname`,`employeeimage`,`currentacademicyear`,`usertypeid`,`classsectionid`,`employeeid`,`class_teacher_attendance_sms_button`,`biometric_code`,`batchid`,`presentstatusid`,`valid`,`batchname`,`alumni_profileid`,`pwd_change`,`student_online_fee_mode`,`address_correspondence`,`city_correspondence`,`pin_correspondence`,`state_correspondence`,`country_correspondence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // userid is bound as an integer with no null branch; the nullif in the SQL, not this code,
        // decides whether 0 becomes NULL.
        stmt.bindLong(1, value.getUserid());
        if (value.getAcademicYearFromdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAcademicYearFromdate());
        }
        if (value.getAcademicYearTodate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcademicYearTodate());
        }
        if (value.getEmailid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailid());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getDepartmentid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentid());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getMobileno() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileno());
        }
        if (value.getDob() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDob());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getCurrentacademicyearid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentacademicyearid());
        }
        if (value.getMothername() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMothername());
        }
        if (value.getFathername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFathername());
        }
        // imagepath at index 14 and image_path at index 15 are two separate columns, read through
        // two getters whose names differ only in case; each getter must stay on its own index.
        if (value.getImagepath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImagepath());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImagePath());
        }
        if (value.getEnrollmentno() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnrollmentno());
        }
        if (value.getClassname() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getClassname());
        }
        if (value.getSectionname() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSectionname());
        }
        if (value.getClassteachername() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClassteachername());
        }
        if (value.getClassteacherMobileno() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClassteacherMobileno());
        }
        if (value.getHousename() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHousename());
        }
        if (value.getStudentname() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStudentname());
        }
        if (value.getMotherSalutation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMotherSalutation());
        }
        if (value.getFatherSalutation() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFatherSalutation());
        }
        // The four ids at indices 25 to 28 go through bindLong with no null branch and no nullif,
        // so an id of 0 is stored as 0, not as NULL as userid would be.
        stmt.bindLong(25, value.getStudentprofileid());
        stmt.bindLong(26, value.getStudentid());
        stmt.bindLong(27, value.getClassid());
        stmt.bindLong(28, value.getSectionid());
        if (value.getAcademciyearid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAcademciyearid());
        }
        if (value.getMotherPhoneno() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMotherPhoneno());
        }
        if (value.getFatherPhoneno() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFatherPhoneno());
        }
        if (value.getImage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getName());
        }
        // studenttypeid at index 34 is likewise bound directly as an integer.
        stmt.bindLong(34, value.getStudenttypeid());
        if (value.getState() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getState());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPincode());
        }
        if (value.getPendingfeeLoginBlock() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPendingfeeLoginBlock());
        }
        if (value.getPendingfeeLoginBlockMsg() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPendingfeeLoginBlockMsg());
        }
        if (value.getStudentrollno() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStudentrollno());
        }
        if (value.getBloodgroupname() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBloodgroupname());
        }
        if (value.getDoa() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDoa());
        }
        if (value.getCorrsAddrUdf() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCorrsAddrUdf());
        }
        if (value.getGrNo() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getGrNo());
        }
        if (value.getGender() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getGender());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNationality());
        }
        if (value.getReligion() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getReligion());
        }
        if (value.getEmployeename() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEmployeename());
        }
        if (value.getClasssectionname() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getClasssectionname());
        }
        if (value.getEmployeeimage() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getEmployeeimage());
        }
        if (value.getCurrentacademicyear() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getCurrentacademicyear());
        }
        // usertypeid, classsectionid and employeeid at indices 51 to 53 are also written as plain
        // integers, with 0 kept as 0.
        stmt.bindLong(51, value.getUsertypeid());
        stmt.bindLong(52, value.getClasssectionid());
        stmt.bindLong(53, value.getEmployeeid());
        if (value.getClassTeacherAttendanceSmsButton() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getClassTeacherAttendanceSmsButton());
        }
        if (value.getBiometricCode() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getBiometricCode());
        }
        if (value.getBatchid() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getBatchid());
        }
        if (value.getPresentstatusid() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPresentstatusid());
        }
        if (value.getValid() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getValid());
        }
        if (value.getBatchname() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getBatchname());
        }
        if (value.getAlumniProfileid() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getAlumniProfileid());
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0. getAll turns it
        // back with a nonzero test.
        final int _tmp;
        _tmp = value.isPwdChange() ? 1 : 0;
        stmt.bindLong(61, _tmp);
        if (value.getStudentOnlineFeeMode() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getStudentOnlineFeeMode());
        }
        if (value.getAddressCorrespondence() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getAddressCorrespondence());
        }
        if (value.getCityCorrespondence() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getCityCorrespondence());
        }
        if (value.getPinCorrespondence() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getPinCorrespondence());
        }
        if (value.getStateCorrespondence() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getStateCorrespondence());
        }
        if (value.getCountryCorrespondence() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getCountryCorrespondence());
        }
      }
    };
    // This DELETE has no placeholders, so deleteAll binds nothing before executing it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case user names the same table as `User` in the INSERT, because SQLite matches
        // table names without regard to case.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // Inserts or replaces one row. The adapter call sits inside try, so endTransaction() in finally runs
  // whether the call returns or throws. setTransactionSuccessful() is reached only after the adapter call returns
  // normally.
  @Override
  public void insert(User user) {
    __db.beginTransaction();
    try {
      // The adapter runs bind for this one user and then executes the INSERT OR REPLACE on the
      // statement it holds.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row from the table, and on an empty table the call still completes. The
  // statement obtained before try is handed to release in finally, after endTransaction(), on success and
  // on failure alike.
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed, returned by executeUpdateDelete, is not used; 0 rows on an
      // empty table still leads to a committed transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row as a new User in a new list; on an empty table the loop never runs and an
  // empty list is returned, not null. No transaction is opened and there is no ORDER BY, so the
  // rows come in whatever order SQLite produces.
  @Override
  public List<User> getAll() {
    final String _sql = "Select * from user";
    // Acquires a query object with zero bind arguments; finally releases it after the cursor is
    // closed, on normal return and when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column name throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfAcademicYearFromdate = _cursor.getColumnIndexOrThrow("academic_year_fromdate");
      final int _cursorIndexOfAcademicYearTodate = _cursor.getColumnIndexOrThrow("academic_year_todate");
      final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailid");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentid");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfMobileno = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCurrentAcademicYearId = _cursor.getColumnIndexOrThrow("currentacademicyearid");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mothername");
      final int _cursorIndexOfFatherName = _cursor.getColumnIndexOrThrow("fathername");
      final int _cursorIndexOfImagepath = _cursor.getColumnIndexOrThrow("imagepath");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("image_path");
      final int _cursorIndexOfEnrollmentno = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfClassTeachername = _cursor.getColumnIndexOrThrow("classteachername");
      final int _cursorIndexOfClassTeacherMobileno = _cursor.getColumnIndexOrThrow("classteacher_mobileno");
      final int _cursorIndexOfHousename = _cursor.getColumnIndexOrThrow("housename");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfMotherSalutation = _cursor.getColumnIndexOrThrow("mother_salutation");
      final int _cursorIndexOfFatherSalutation = _cursor.getColumnIndexOrThrow("father_salutation");
      final int _cursorIndexOfStudentprofileid = _cursor.getColumnIndexOrThrow("studentprofileid");
      final int _cursorIndexOfStudentid = _cursor.getColumnIndexOrThrow("studentid");
      final int _cursorIndexOfClassid = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfSectionid = _cursor.getColumnIndexOrThrow("sectionid");
      final int _cursorIndexOfAcademciyearid = _cursor.getColumnIndexOrThrow("academciyearid");
      final int _cursorIndexOfMotherPhoneno = _cursor.getColumnIndexOrThrow("mother_phoneno");
      final int _cursorIndexOfFatherPhoneno = _cursor.getColumnIndexOrThrow("father_phoneno");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStudenttypeid = _cursor.getColumnIndexOrThrow("studenttypeid");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfPendingfeeLoginBlock = _cursor.getColumnIndexOrThrow("pendingfee_login_block");
      final int _cursorIndexOfPendingfeeLoginBlockMsg = _cursor.getColumnIndexOrThrow("pendingfee_login_block_msg");
      final int _cursorIndexOfStudentrollno = _cursor.getColumnIndexOrThrow("studentrollno");
      final int _cursorIndexOfBloodgroupname = _cursor.getColumnIndexOrThrow("bloodgroupname");
      final int _cursorIndexOfDoa = _cursor.getColumnIndexOrThrow("doa");
      final int _cursorIndexOfCorrsAddrUdf = _cursor.getColumnIndexOrThrow("corrs_addr_udf");
      final int _cursorIndexOfGrNo = _cursor.getColumnIndexOrThrow("gr_no");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfReligion = _cursor.getColumnIndexOrThrow("religion");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfClassSectionName = _cursor.getColumnIndexOrThrow("classsectionname");
      final int _cursorIndexOfEmployeeImage = _cursor.getColumnIndexOrThrow("employeeimage");
      final int _cursorIndexOfCurrentAcademicYear = _cursor.getColumnIndexOrThrow("currentacademicyear");
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("usertypeid");
      final int _cursorIndexOfClassSectionId = _cursor.getColumnIndexOrThrow("classsectionid");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeid");
      final int _cursorIndexOfClassTeacherAttendanceSmsButton = _cursor.getColumnIndexOrThrow("class_teacher_attendance_sms_button");
      final int _cursorIndexOfBiometricCode = _cursor.getColumnIndexOrThrow("biometric_code");
      final int _cursorIndexOfBatchId = _cursor.getColumnIndexOrThrow("batchid");
      final int _cursorIndexOfPresentstatusid = _cursor.getColumnIndexOrThrow("presentstatusid");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfBatchName = _cursor.getColumnIndexOrThrow("batchname");
      final int _cursorIndexOfAlumniProfileId = _cursor.getColumnIndexOrThrow("alumni_profileid");
      final int _cursorIndexOfPwdChange = _cursor.getColumnIndexOrThrow("pwd_change");
      final int _cursorIndexOfStudentOnlineFeeMode = _cursor.getColumnIndexOrThrow("student_online_fee_mode");
      final int _cursorIndexOfAddressCorr = _cursor.getColumnIndexOrThrow("address_correspondence");
      final int _cursorIndexOfCityCorr = _cursor.getColumnIndexOrThrow("city_correspondence");
      final int _cursorIndexOfPinCorr = _cursor.getColumnIndexOrThrow("pin_correspondence");
      final int _cursorIndexOfStateCorr = _cursor.getColumnIndexOrThrow("state_correspondence");
      final int _cursorIndexOfCountryCorr = _cursor.getColumnIndexOrThrow("country_correspondence");
      // Capacity is set to the cursor's row count, so the list does not need to grow while
      // filling; a count of 0 gives an empty list.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0; the loop
      // ends once it steps past the last row.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        // Each column is read with the getter that matches how bind wrote it: getInt for the
        // integer columns and getString for the text columns. A text field written through
        // bindNull therefore comes back through getString.
        _item.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _item.setAcademicYearFromdate(_cursor.getString(_cursorIndexOfAcademicYearFromdate));
        _item.setAcademicYearTodate(_cursor.getString(_cursorIndexOfAcademicYearTodate));
        _item.setEmailid(_cursor.getString(_cursorIndexOfEmailId));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setDepartmentid(_cursor.getString(_cursorIndexOfDepartmentId));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setMobileno(_cursor.getString(_cursorIndexOfMobileno));
        _item.setDob(_cursor.getString(_cursorIndexOfDob));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setCurrentacademicyearid(_cursor.getString(_cursorIndexOfCurrentAcademicYearId));
        _item.setMothername(_cursor.getString(_cursorIndexOfMotherName));
        _item.setFathername(_cursor.getString(_cursorIndexOfFatherName));
        _item.setImagepath(_cursor.getString(_cursorIndexOfImagepath));
        _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
        _item.setEnrollmentno(_cursor.getString(_cursorIndexOfEnrollmentno));
        _item.setClassname(_cursor.getString(_cursorIndexOfClassname));
        _item.setSectionname(_cursor.getString(_cursorIndexOfSectionname));
        _item.setClassteachername(_cursor.getString(_cursorIndexOfClassTeachername));
        _item.setClassteacherMobileno(_cursor.getString(_cursorIndexOfClassTeacherMobileno));
        _item.setHousename(_cursor.getString(_cursorIndexOfHousename));
        _item.setStudentname(_cursor.getString(_cursorIndexOfStudentname));
        _item.setMotherSalutation(_cursor.getString(_cursorIndexOfMotherSalutation));
        _item.setFatherSalutation(_cursor.getString(_cursorIndexOfFatherSalutation));
        _item.setStudentprofileid(_cursor.getInt(_cursorIndexOfStudentprofileid));
        _item.setStudentid(_cursor.getInt(_cursorIndexOfStudentid));
        _item.setClassid(_cursor.getInt(_cursorIndexOfClassid));
        _item.setSectionid(_cursor.getInt(_cursorIndexOfSectionid));
        _item.setAcademciyearid(_cursor.getString(_cursorIndexOfAcademciyearid));
        _item.setMotherPhoneno(_cursor.getString(_cursorIndexOfMotherPhoneno));
        _item.setFatherPhoneno(_cursor.getString(_cursorIndexOfFatherPhoneno));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStudenttypeid(_cursor.getInt(_cursorIndexOfStudenttypeid));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setPincode(_cursor.getString(_cursorIndexOfPincode));
        _item.setPendingfeeLoginBlock(_cursor.getString(_cursorIndexOfPendingfeeLoginBlock));
        _item.setPendingfeeLoginBlockMsg(_cursor.getString(_cursorIndexOfPendingfeeLoginBlockMsg));
        _item.setStudentrollno(_cursor.getString(_cursorIndexOfStudentrollno));
        _item.setBloodgroupname(_cursor.getString(_cursorIndexOfBloodgroupname));
        _item.setDoa(_cursor.getString(_cursorIndexOfDoa));
        _item.setCorrsAddrUdf(_cursor.getString(_cursorIndexOfCorrsAddrUdf));
        _item.setGrNo(_cursor.getString(_cursorIndexOfGrNo));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setNationality(_cursor.getString(_cursorIndexOfNationality));
        _item.setReligion(_cursor.getString(_cursorIndexOfReligion));
        _item.setEmployeename(_cursor.getString(_cursorIndexOfEmployeeName));
        _item.setClasssectionname(_cursor.getString(_cursorIndexOfClassSectionName));
        _item.setEmployeeimage(_cursor.getString(_cursorIndexOfEmployeeImage));
        _item.setCurrentacademicyear(_cursor.getString(_cursorIndexOfCurrentAcademicYear));
        _item.setUsertypeid(_cursor.getInt(_cursorIndexOfUserTypeId));
        _item.setClasssectionid(_cursor.getInt(_cursorIndexOfClassSectionId));
        _item.setEmployeeid(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setClassTeacherAttendanceSmsButton(_cursor.getString(_cursorIndexOfClassTeacherAttendanceSmsButton));
        _item.setBiometricCode(_cursor.getString(_cursorIndexOfBiometricCode));
        _item.setBatchid(_cursor.getString(_cursorIndexOfBatchId));
        _item.setPresentstatusid(_cursor.getString(_cursorIndexOfPresentstatusid));
        _item.setValid(_cursor.getString(_cursorIndexOfValid));
        _item.setBatchname(_cursor.getString(_cursorIndexOfBatchName));
        _item.setAlumniProfileid(_cursor.getString(_cursorIndexOfAlumniProfileId));
        // Any nonzero integer reads as true: a stored 1 gives true and 0 gives false, matching the
        // 1 or 0 written by bind.
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPwdChange) != 0;
        _item.setPwdChange(_tmp);
        _item.setStudentOnlineFeeMode(_cursor.getString(_cursorIndexOfStudentOnlineFeeMode));
        _item.setAddressCorrespondence(_cursor.getString(_cursorIndexOfAddressCorr));
        _item.setCityCorrespondence(_cursor.getString(_cursorIndexOfCityCorr));
        _item.setPinCorrespondence(_cursor.getString(_cursorIndexOfPinCorr));
        _item.setStateCorrespondence(_cursor.getString(_cursorIndexOfStateCorr));
        _item.setCountryCorrespondence(_cursor.getString(_cursorIndexOfCountryCorr));
        // Each row gets its own User object, so changing one returned item does not affect the
        // others.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps run whether the
      // loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
