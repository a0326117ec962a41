/*
 * Robolectric tests of the app's Room DAOs and of DatabaseOperations. The user test shows that
 * inserting a user with an existing id replaces the whole row, and the schools test that a batch
 * insert reads back in order. The last test starts two asynchronous lookups, then polls the main
 * looper until both answers arrive, checking their thread, their order and what they hold.
 */
package com.belbevo.demo.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belbevo.demo.R;
import com.belbevo.demo.database.AppDatabase;
import com.belbevo.demo.database.DatabaseOperations;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.domains.tables.User;
import com.belbevo.demo.domains.tables.VodafoneSchoolsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's Room database as SchoolApp sets it up: the user record, the Vodafone schools and the
 * dashboard configuration read through DatabaseOperations.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    /**
     * Every user built here shares userid 7 and employeeid 12, so two inserts target the same key;
     * only name, image path and pwdChange differ.
     */
    private static User user(String name, boolean pwdChange) {
        User user = new User();
        user.setUserid(7);
        user.setStudentname(name);
        user.setImagePath("img/" + name);
        user.setEmployeeid(12);
        user.setPwdChange(pwdChange);
        return user;
    }

    @Test
    public void userIsReplacedByIdReadAndDeleted() {
        UserDao dao = AppDatabase.getInstance().userDao();
        dao.insert(user("Asha", true));
        dao.insert(user("Ravi", false));

        // One row after two inserts with id 7: the second replaced the first.
        List<User> users = dao.getAll();
        assertEquals(1, users.size());
        User stored = users.get(0);
        assertEquals(7, stored.getUserid());
        assertEquals("Ravi", stored.getStudentname());
        assertEquals("img/Ravi", stored.getImagePath());
        // getImagepath reads a separate field from getImagePath; setting the latter leaves it
        // null.
        assertNull(stored.getImagepath());
        assertEquals(12, stored.getEmployeeid());
        assertFalse(stored.isPwdChange());

        // Inserting Asha again turns pwdChange back to true, so a replacing insert rewrites every
        // column.
        dao.insert(user("Asha", true));
        assertTrue(dao.getAll().get(0).isPwdChange());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void vodafoneSchoolsAreInsertedReadAndDeleted() {
        VodafoneSchoolsDao dao = AppDatabase.getInstance().vodafoneSchoolsDao();
        VodafoneSchoolsItem first = new VodafoneSchoolsItem();
        first.setId(3);
        first.setSchoolCode("vf01");
        first.setUrl("http://vf01");
        VodafoneSchoolsItem second = new VodafoneSchoolsItem();
        second.setId(4);
        second.setSchoolCode("vf02");
        // A batch insert of two rows; the second has no url.
        dao.insert(Arrays.asList(first, second));

        List<VodafoneSchoolsItem> schools = dao.getAll();
        // Rows come back in insertion order, id 3 then id 4.
        assertEquals(2, schools.size());
        assertEquals(3, schools.get(0).getId());
        assertEquals("vf01", schools.get(0).getSchoolCode());
        assertEquals("http://vf01", schools.get(0).getUrl());
        assertEquals("vf02", schools.get(1).getSchoolCode());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void performOperationAnswersOnMainThreadInCallOrderWithItemsOfTheType() throws Exception {
        // A stored user gives the getUser lookup a row to return.
        AppDatabase.getInstance().userDao().insert(user("Asha", true));
        DashboardItem hidden = new DashboardItem("fees", "Fees");
        hidden.setHidden(true);
        hidden.setType("DASHBOARD");
        DashboardItem staff = new DashboardItem("news", "School News");
        staff.setType("DASHBOARD");
        DashboardItem student = new DashboardItem("news", "News");
        student.setType("");
        // Inserted as hidden, blank type, then DASHBOARD; the DASHBOARD lookup is asserted to
        // return the first and last, the hidden one included.
        AppDatabase.getInstance().dashboardItemDao().insert(Arrays.asList(hidden, student, staff));

        final List<Object> answers = new ArrayList<>();
        // Records each answer's code and items, and checks that it runs on the main looper.
        DatabaseOperations.LocalDatabase listener = (items, apiCode) -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            answers.add(apiCode);
            answers.add(items);
        };
        // getUser gets an empty filter, getDashboardItems the item type.
        DatabaseOperations.performOperation(listener, R.string.getUser, "");
        DatabaseOperations.performOperation(listener, R.string.getDashboardItems, "DASHBOARD");
        // Polls at most 100 times 50 ms, 5 s in all, until four entries (two answers) are in; each
        // idle runs the callbacks posted to the main looper by then.
        for (int i = 0; i < 100 && answers.size() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Answers arrive in call order: getUser first, then getDashboardItems.
        assertEquals(R.string.getUser, answers.get(0));
        assertEquals("Asha", ((User) ((List<?>) answers.get(1)).get(0)).getStudentname());
        assertEquals(R.string.getDashboardItems, answers.get(2));
        List<DashboardItem> items = (List<DashboardItem>) answers.get(3);
        // Two of three rows: the blank-type item is left out and the hidden one kept, in insertion
        // order.
        assertEquals(2, items.size());
        assertEquals("fees", items.get(0).getAppId());
        assertTrue(items.get(0).isHidden());
        assertEquals("School News", items.get(1).getName());
        assertEquals("DASHBOARD", items.get(1).getType());
    }
}
