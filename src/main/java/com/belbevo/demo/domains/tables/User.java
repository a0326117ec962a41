/*
 * Describes one row of the `User` table. Each field is a column named after the field, unless
 * @ColumnInfo gives it another name. Room reads and writes the private fields through their
 * matching getter and setter pairs. The column names, types and NOT NULL flags here must stay in
 * step with the CREATE TABLE statement and the expected TableInfo in AppDatabase_Impl, which
 * reject any difference after a migration. The last three getters read existing fields under other
 * names and add no column.
 */
package com.belbevo.demo.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * The signed-in user's profile as stored in the `User` table (one row, written at login and read
 * by the dashboard).
 */
@Entity
public class User {
    /**
     * userid is the only key column. Because it is an int with autoGenerate, inserting a User
     * whose userid is 0 lets SQLite assign the next row id. A nonzero value is stored as given, so
     * an insert that reuses an existing id collides with that row, and the DAO's conflict strategy
     * decides the outcome.
     */
    @PrimaryKey(autoGenerate = true)
    private int userid;
    @ColumnInfo(name = "academic_year_fromdate")
    private String academicYearFromdate;
    @ColumnInfo(name = "academic_year_todate")
    private String academicYearTodate;
    private String emailid;
    private String city;
    private String departmentid;
    private String country;
    private String mobileno;
    private String dob;
    private String address;
    private String currentacademicyearid;
    private String mothername;
    private String fathername;
    private String imagepath;
    /**
     * imagepath and imagePath are two separate columns. SQLite compares column names without
     * regard to case, so without this annotation imagePath would clash with imagepath; the
     * annotation stores it as `image_path` instead.
     */
    @ColumnInfo(name = "image_path")
    private String imagePath;
    /**
     * String fields become nullable TEXT columns, so a null value survives a write and a read
     * unchanged.
     */
    private String enrollmentno;
    private String classname;
    private String sectionname;
    private String classteachername;
    @ColumnInfo(name = "classteacher_mobileno")
    private String classteacherMobileno;
    private String housename;
    private String studentname;
    @ColumnInfo(name = "mother_salutation")
    private String motherSalutation;
    @ColumnInfo(name = "father_salutation")
    private String fatherSalutation;
    /**
     * Java int fields become INTEGER NOT NULL columns. A value never set is stored as 0, so a 0
     * here cannot be told apart from a missing id.
     */
    private int studentprofileid;
    private int studentid;
    private int classid;
    private int sectionid;
    private String academciyearid;
    @ColumnInfo(name = "mother_phoneno")
    private String motherPhoneno;
    @ColumnInfo(name = "father_phoneno")
    private String fatherPhoneno;
    private String image;
    private String name;
    private int studenttypeid;
    private String state;
    private String pincode;
    @ColumnInfo(name = "pendingfee_login_block")
    private String pendingfeeLoginBlock;
    @ColumnInfo(name = "pendingfee_login_block_msg")
    private String pendingfeeLoginBlockMsg;
    private String studentrollno;
    private String bloodgroupname;
    private String doa;
    @ColumnInfo(name = "corrs_addr_udf")
    private String corrsAddrUdf;
    @ColumnInfo(name = "gr_no")
    private String grNo;
    private String gender;
    private String nationality;
    private String religion;
    private String employeename;
    private String classsectionname;
    private String employeeimage;
    private String currentacademicyear;
    private int usertypeid;
    private int classsectionid;
    private int employeeid;
    @ColumnInfo(name = "class_teacher_attendance_sms_button")
    private String classTeacherAttendanceSmsButton;
    @ColumnInfo(name = "biometric_code")
    private String biometricCode;
    private String batchid;
    private String presentstatusid;
    private String valid;
    private String batchname;
    @ColumnInfo(name = "alumni_profileid")
    private String alumniProfileid;
    /**
     * A boolean field is stored as INTEGER NOT NULL holding 0 or 1, which is why the schema lists
     * pwd_change as INTEGER.
     */
    @ColumnInfo(name = "pwd_change")
    private boolean pwdChange;
    @ColumnInfo(name = "student_online_fee_mode")
    private String studentOnlineFeeMode;
    @ColumnInfo(name = "address_correspondence")
    private String addressCorrespondence;
    @ColumnInfo(name = "city_correspondence")
    private String cityCorrespondence;
    @ColumnInfo(name = "pin_correspondence")
    private String pinCorrespondence;
    @ColumnInfo(name = "state_correspondence")
    private String stateCorrespondence;
    @ColumnInfo(name = "country_correspondence")
    private String countryCorrespondence;

    /**
     * The getters and setters below are how Room reaches each private field. Removing a setter
     * leaves Room no way to fill that column when it reads a row, and Room then rejects the
     * entity.
     */
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAcademicYearFromdate() {
        return academicYearFromdate;
    }

    public void setAcademicYearFromdate(String academicYearFromdate) {
        this.academicYearFromdate = academicYearFromdate;
    }

    public String getAcademicYearTodate() {
        return academicYearTodate;
    }

    public void setAcademicYearTodate(String academicYearTodate) {
        this.academicYearTodate = academicYearTodate;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrentacademicyearid() {
        return currentacademicyearid;
    }

    public void setCurrentacademicyearid(String currentacademicyearid) {
        this.currentacademicyearid = currentacademicyearid;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    /**
     * getImagepath and getImagePath differ only in letter case, but they read different columns,
     * `imagepath` and `image_path`.
     */
    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getEnrollmentno() {
        return enrollmentno;
    }

    public void setEnrollmentno(String enrollmentno) {
        this.enrollmentno = enrollmentno;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSectionname() {
        return sectionname;
    }

    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getClassteachername() {
        return classteachername;
    }

    public void setClassteachername(String classteachername) {
        this.classteachername = classteachername;
    }

    public String getClassteacherMobileno() {
        return classteacherMobileno;
    }

    public void setClassteacherMobileno(String classteacherMobileno) {
        this.classteacherMobileno = classteacherMobileno;
    }

    public String getHousename() {
        return housename;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getMotherSalutation() {
        return motherSalutation;
    }

    public void setMotherSalutation(String motherSalutation) {
        this.motherSalutation = motherSalutation;
    }

    public String getFatherSalutation() {
        return fatherSalutation;
    }

    public void setFatherSalutation(String fatherSalutation) {
        this.fatherSalutation = fatherSalutation;
    }

    public int getStudentprofileid() {
        return studentprofileid;
    }

    public void setStudentprofileid(int studentprofileid) {
        this.studentprofileid = studentprofileid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getSectionid() {
        return sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    public String getAcademciyearid() {
        return academciyearid;
    }

    public void setAcademciyearid(String academciyearid) {
        this.academciyearid = academciyearid;
    }

    public String getMotherPhoneno() {
        return motherPhoneno;
    }

    public void setMotherPhoneno(String motherPhoneno) {
        this.motherPhoneno = motherPhoneno;
    }

    public String getFatherPhoneno() {
        return fatherPhoneno;
    }

    public void setFatherPhoneno(String fatherPhoneno) {
        this.fatherPhoneno = fatherPhoneno;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStudenttypeid() {
        return studenttypeid;
    }

    public void setStudenttypeid(int studenttypeid) {
        this.studenttypeid = studenttypeid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPendingfeeLoginBlock() {
        return pendingfeeLoginBlock;
    }

    public void setPendingfeeLoginBlock(String pendingfeeLoginBlock) {
        this.pendingfeeLoginBlock = pendingfeeLoginBlock;
    }

    public String getPendingfeeLoginBlockMsg() {
        return pendingfeeLoginBlockMsg;
    }

    public void setPendingfeeLoginBlockMsg(String pendingfeeLoginBlockMsg) {
        this.pendingfeeLoginBlockMsg = pendingfeeLoginBlockMsg;
    }

    public String getStudentrollno() {
        return studentrollno;
    }

    public void setStudentrollno(String studentrollno) {
        this.studentrollno = studentrollno;
    }

    public String getBloodgroupname() {
        return bloodgroupname;
    }

    public void setBloodgroupname(String bloodgroupname) {
        this.bloodgroupname = bloodgroupname;
    }

    public String getDoa() {
        return doa;
    }

    public void setDoa(String doa) {
        this.doa = doa;
    }

    public String getCorrsAddrUdf() {
        return corrsAddrUdf;
    }

    public void setCorrsAddrUdf(String corrsAddrUdf) {
        this.corrsAddrUdf = corrsAddrUdf;
    }

    public String getGrNo() {
        return grNo;
    }

    public void setGrNo(String grNo) {
        this.grNo = grNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getClasssectionname() {
        return classsectionname;
    }

    public void setClasssectionname(String classsectionname) {
        this.classsectionname = classsectionname;
    }

    public String getEmployeeimage() {
        return employeeimage;
    }

    public void setEmployeeimage(String employeeimage) {
        this.employeeimage = employeeimage;
    }

    public String getCurrentacademicyear() {
        return currentacademicyear;
    }

    public void setCurrentacademicyear(String currentacademicyear) {
        this.currentacademicyear = currentacademicyear;
    }

    public int getUsertypeid() {
        return usertypeid;
    }

    public void setUsertypeid(int usertypeid) {
        this.usertypeid = usertypeid;
    }

    public int getClasssectionid() {
        return classsectionid;
    }

    public void setClasssectionid(int classsectionid) {
        this.classsectionid = classsectionid;
    }

    public int getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(int employeeid) {
        this.employeeid = employeeid;
    }

    public String getClassTeacherAttendanceSmsButton() {
        return classTeacherAttendanceSmsButton;
    }

    public void setClassTeacherAttendanceSmsButton(String classTeacherAttendanceSmsButton) {
        this.classTeacherAttendanceSmsButton = classTeacherAttendanceSmsButton;
    }

    public String getBiometricCode() {
        return biometricCode;
    }

    public void setBiometricCode(String biometricCode) {
        this.biometricCode = biometricCode;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getPresentstatusid() {
        return presentstatusid;
    }

    public void setPresentstatusid(String presentstatusid) {
        this.presentstatusid = presentstatusid;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    public String getAlumniProfileid() {
        return alumniProfileid;
    }

    public void setAlumniProfileid(String alumniProfileid) {
        this.alumniProfileid = alumniProfileid;
    }

    /**
     * The is prefix is accepted as the getter for a boolean field, so Room pairs isPwdChange with
     * setPwdChange.
     */
    public boolean isPwdChange() {
        return pwdChange;
    }

    public void setPwdChange(boolean pwdChange) {
        this.pwdChange = pwdChange;
    }

    public String getStudentOnlineFeeMode() {
        return studentOnlineFeeMode;
    }

    public void setStudentOnlineFeeMode(String studentOnlineFeeMode) {
        this.studentOnlineFeeMode = studentOnlineFeeMode;
    }

    public String getAddressCorrespondence() {
        return addressCorrespondence;
    }

    public void setAddressCorrespondence(String addressCorrespondence) {
        this.addressCorrespondence = addressCorrespondence;
    }

    public String getCityCorrespondence() {
        return cityCorrespondence;
    }

    public void setCityCorrespondence(String cityCorrespondence) {
        this.cityCorrespondence = cityCorrespondence;
    }

    public String getPinCorrespondence() {
        return pinCorrespondence;
    }

    public void setPinCorrespondence(String pinCorrespondence) {
        this.pinCorrespondence = pinCorrespondence;
    }

    public String getStateCorrespondence() {
        return stateCorrespondence;
    }

    public void setStateCorrespondence(String stateCorrespondence) {
        this.stateCorrespondence = stateCorrespondence;
    }

    public String getCountryCorrespondence() {
        return countryCorrespondence;
    }

    public void setCountryCorrespondence(String countryCorrespondence) {
        this.countryCorrespondence = countryCorrespondence;
    }

    /**
     * Room maps columns from fields, so this getter and the two after it add no column. This one
     * returns the studentname value, which is null when that column was not stored.
     */
    public String getStudentScreenName() {
        return studentname;
    }

    /**
     * Returns the employeename value, which is null when that column was not stored.
     */
    public String getStaffScreenName() {
        return employeename;
    }

    /**
     * Returns classsectionid, not classid. The two are separate columns, and this getter reads
     * only classsectionid.
     */
    public int getAssignedClassId() {
        return classsectionid;
    }
}
