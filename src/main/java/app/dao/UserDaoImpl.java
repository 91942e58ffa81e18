/*
 * Stores and reads one user record in the `user` table through the database object `t_2`.
 * insertUser binds every field of a User into an INSERT OR REPLACE through the adapter built in
 * the constructor, including its nested Contact and its list of operator organisation ids.
 * observeUser and getUser run the same LIMIT 1 select and rebuild a User from the first row.
 * deleteAllUsers runs a DELETE statement held in a field for the object's lifetime. Both writing
 * methods call database `a()`, `j()`, `o()` and `k()` in that order, with `k()` reached whether
 * the write succeeds or throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Contact;
import com.jaldevik.jcboperator.data.entities.User;

import app.data.convert.TextUtils2;

import kotlin.collections.CollectionsKt;

import r1.l_2;
import r1.t_2;
import r1.v_2;
import r1.y_2;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import v1.f_2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Built once around a database object; the insert adapter and the delete statement are created
 * eagerly in the constructor and shared by every later call.
 */
public final class UserDaoImpl implements UserDao {
    public final t_2 database;

    /**
     * Supplies the insert text through `b()` and the per-row binding through `d()`; insertUser
     * hands it a single User through `f()`.
     */
    public final l_2<User> userInsertionAdapter;

    /**
     * Holds only the DELETE text; deleteAllUsers takes a statement from it with `a()` and hands it
     * back with `c()` on both the success and the failure path.
     */
    public final y_2 deleteAllStatement;

    public UserDaoImpl(final t_2 database) {
        this.database = database;
        userInsertionAdapter = new l_2<User>(database) {
            @Override
            public String b() {
                // Fifteen placeholders in the listed column order; `d()` binds by position in
                // exactly this order, so adding or moving a column means changing both this list
                // and every index below. With OR REPLACE, a row that hits a uniqueness conflict
                // replaces the existing row instead of failing.
                return "INSERT OR REPLACE INTO `user` (`id`,`identity`,`salutation`,`firstName`,`lastName`,`preferredLanguage`,`picture`,`country`,`tncAccepted`,`organisationId`,`operatorOrganisationIds`,`localId`,`phone`,`mobile`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every field follows one pattern: a null value goes to `V` at its 1-based index, and
            // anything else goes to `z` for strings or `G0` for the tnc flag. This leaves no
            // placeholder unbound, whatever mix of nulls the entity has.
            @Override
            public void d(final f_2 statement,
                    final User entity) {
                if (entity.getId() == null) {
                    statement.V(1);
                } else {
                    statement.z(1, entity.getId());
                }
                if (entity.getIdentity() == null) {
                    statement.V(2);
                } else {
                    statement.z(2, entity.getIdentity());
                }
                if (entity.getSalutation() == null) {
                    statement.V(3);
                } else {
                    statement.z(3, entity.getSalutation());
                }
                if (entity.getFirstName() == null) {
                    statement.V(4);
                } else {
                    statement.z(4, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.V(5);
                } else {
                    statement.z(5, entity.getLastName());
                }
                if (entity.getPreferredLanguage() == null) {
                    statement.V(6);
                } else {
                    statement.z(6, entity.getPreferredLanguage());
                }
                if (entity.getPicture() == null) {
                    statement.V(7);
                } else {
                    statement.z(7, entity.getPicture());
                }
                if (entity.getCountry() == null) {
                    statement.V(8);
                } else {
                    statement.z(8, entity.getCountry());
                }
                // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                // stays null, so the column keeps three distinct states.
                final Integer _tmp;
                if (entity.getTncAccepted() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getTncAccepted() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.V(9);
                } else {
                    statement.G0(9, _tmp);
                }
                if (entity.getOrganisationId() == null) {
                    statement.V(10);
                } else {
                    statement.z(10, entity.getOrganisationId());
                }
                final String _tmpOperatorOrganisationIdsText;
                // joinToString gets separator ",", an empty prefix and postfix, and limit -1,
                // meaning no truncation, so the "..." is never used; the transform is null. For
                // example, ids a, b, c become the text a,b,c.
                final List<String> _tmpOperatorOrganisationIds = entity.getOperatorOrganisationIds();
                if (_tmpOperatorOrganisationIds == null) {
                    _tmpOperatorOrganisationIdsText = null;
                } else {
                    // join the ids into a comma-separated string
                    _tmpOperatorOrganisationIdsText = CollectionsKt.joinToString(_tmpOperatorOrganisationIds, ",", "", "", -1, "...", null);
                }
                if (_tmpOperatorOrganisationIdsText == null) {
                    statement.V(11);
                } else {
                    statement.z(11, _tmpOperatorOrganisationIdsText);
                }
                if (entity.getLocalId() == null) {
                    statement.V(12);
                } else {
                    statement.z(12, entity.getLocalId());
                }
                // Contact is flattened into columns 13 to 15. A null Contact binds all three
                // through `V`, the same as a Contact whose phone, mobile and email are all null,
                // so those two cases look identical once stored.
                final Contact _tmpContact = entity.getContact();
                if (_tmpContact != null) {
                    if (_tmpContact.getPhone() == null) {
                        statement.V(13);
                    } else {
                        statement.z(13, _tmpContact.getPhone());
                    }
                    if (_tmpContact.getMobile() == null) {
                        statement.V(14);
                    } else {
                        statement.z(14, _tmpContact.getMobile());
                    }
                    if (_tmpContact.getEmail() == null) {
                        statement.V(15);
                    } else {
                        statement.z(15, _tmpContact.getEmail());
                    }
                } else {
                    statement.V(13);
                    statement.V(14);
                    statement.V(15);
                }
            }
        };
        new AtomicBoolean(false);
        // Only the SQL text lives here; the statement itself is fetched and released on each call
        // in deleteAllUsers.
        deleteAllStatement = new y_2(database) {
            @Override
            public String b() {
                return "DELETE FROM user";
            }
        };
    }


    @Override
    public void insertUser(final User user) {
        // `b()` and `a()` come before `j()`, the same order deleteAllUsers uses before its own
        // write.
        database.b();
        database.a();
        database.j();
        // `o()` is reached only when `f(user)` returns normally; the finally makes `k()` run on
        // both paths, so an exception from binding or writing still passes through `k()` before it
        // propagates.
        try {
            userInsertionAdapter.f(user);
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public LiveData<User> observeUser() {
        // Without an ORDER BY, which row LIMIT 1 returns is left to SQLite when more than one user
        // is stored.
        final v_2 query = v_2.a("SELECT * FROM user LIMIT 1", 0);
        // The callable is handed to `database.e.b` together with the single table name user; each
        // `call()` opens a fresh cursor instead of keeping one between runs.
        return database.e.b(new String[]{"user"}, false, new Callable<User>() {
            @Override
            public User call() {
                final Cursor cursor = DBUtil.query(database, query.query, false, null);
                try {
                    // Column indices are resolved by name once per call, before any row is read;
                    // getColumnIndexOrThrow throws if the result has no such column, so a schema
                    // mismatch surfaces here rather than as misplaced values.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(cursor, "identity");
                    final int _cursorIndexOfSalutation =
                            CursorUtil.getColumnIndexOrThrow(cursor, "salutation");
                    final int _cursorIndexOfFirstName =
                            CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    final int _cursorIndexOfLastName =
                            CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    final int _cursorIndexOfPreferredLanguage =
                            CursorUtil.getColumnIndexOrThrow(cursor, "preferredLanguage");
                    final int _cursorIndexOfPicture =
                            CursorUtil.getColumnIndexOrThrow(cursor, "picture");
                    final int _cursorIndexOfCountry =
                            CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final int _cursorIndexOfTncAccepted =
                            CursorUtil.getColumnIndexOrThrow(cursor, "tncAccepted");
                    final int _cursorIndexOfOrganisationId =
                            CursorUtil.getColumnIndexOrThrow(cursor, "organisationId");
                    final int _cursorIndexOfOperatorOrganisationIds =
                            CursorUtil.getColumnIndexOrThrow(cursor, "operatorOrganisationIds");
                    final int _cursorIndexOfLocalId =
                            CursorUtil.getColumnIndexOrThrow(cursor, "localId");
                    final int _cursorIndexOfPhone =
                            CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    final int _cursorIndexOfMobile =
                            CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
                    final int _cursorIndexOfEmail =
                            CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final User _result;
                    // An empty table gives no first row, and the callable returns null instead of
                    // an empty User.
                    if (cursor.moveToFirst()) {
                        final Contact _tmpContact;
                        // A Contact is rebuilt only when at least one of phone, mobile or email is
                        // non-null. A row with all three null yields a null contact, matching how
                        // insert stores a null Contact.
                        if (!cursor.isNull(_cursorIndexOfPhone)
                                || !cursor.isNull(_cursorIndexOfMobile)
                                || !cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpContact = new Contact();
                            _tmpContact.setPhone(cursor.isNull(_cursorIndexOfPhone) ?
                                    null : cursor.getString(_cursorIndexOfPhone));
                            _tmpContact.setMobile(cursor.isNull(_cursorIndexOfMobile) ?
                                    null : cursor.getString(_cursorIndexOfMobile));
                            _tmpContact.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null :
                                    cursor.getString(_cursorIndexOfEmail));
                        } else {
                            _tmpContact = null;
                        }
                        _result = new User();
                        _result.setId(cursor.isNull(_cursorIndexOfId) ? null :
                                cursor.getString(_cursorIndexOfId));
                        _result.setIdentity(cursor.isNull(_cursorIndexOfIdentity) ? null :
                                cursor.getString(_cursorIndexOfIdentity));
                        _result.setSalutation(cursor.isNull(_cursorIndexOfSalutation) ? null :
                                cursor.getString(_cursorIndexOfSalutation));
                        _result.setFirstName(cursor.isNull(_cursorIndexOfFirstName) ? null :
                                cursor.getString(_cursorIndexOfFirstName));
                        _result.setLastName(cursor.isNull(_cursorIndexOfLastName) ? null :
                                cursor.getString(_cursorIndexOfLastName));
                        _result.setPreferredLanguage(cursor.isNull(_cursorIndexOfPreferredLanguage)
                                ? null : cursor.getString(_cursorIndexOfPreferredLanguage));
                        _result.setPicture(cursor.isNull(_cursorIndexOfPicture) ? null :
                                cursor.getString(_cursorIndexOfPicture));
                        _result.setCountry(cursor.isNull(_cursorIndexOfCountry) ? null :
                                cursor.getString(_cursorIndexOfCountry));
                        final Integer _tmp;
                        if (cursor.isNull(_cursorIndexOfTncAccepted)) {
                            _tmp = null;
                        } else {
                            // Any non-zero integer reads back as true: a stored 1 is true, 0 is
                            // false and a stored 2 would also be true. A NULL column gives a null
                            // Boolean.
                            _tmp = cursor.getInt(_cursorIndexOfTncAccepted);
                        }
                        _result.setTncAccepted(_tmp == null ? null : _tmp != 0);
                        _result.setOrganisationId(cursor.isNull(_cursorIndexOfOrganisationId) ? null : cursor.getString(_cursorIndexOfOrganisationId));
                        final List<String> _tmpOperatorOrganisationIds;
                        final String _tmpOperatorOrganisationIdsText;
                        if (cursor.isNull(_cursorIndexOfOperatorOrganisationIds)) {
                            _tmpOperatorOrganisationIdsText = null;
                        } else {
                            _tmpOperatorOrganisationIdsText = cursor.getString(_cursorIndexOfOperatorOrganisationIds);
                        }
                        // The stored text, or null when the column is NULL, goes to splitCommaList
                        // as the counterpart of the join done on insert.
                        _tmpOperatorOrganisationIds = TextUtils2.splitCommaList(_tmpOperatorOrganisationIdsText);
                        _result.setOperatorOrganisationIds(_tmpOperatorOrganisationIds);
                        _result.setLocalId(cursor.isNull(_cursorIndexOfLocalId) ? null :
                                cursor.getString(_cursorIndexOfLocalId));
                        _result.setContact(_tmpContact);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws partway through.
                    cursor.close();
                }
            }

            // The captured query object is reused by every `call()`, so its `c()` runs at
            // finalization rather than in the per-call finally.
            @Override
            public void finalize() {
                query.c();
            }
        });
    }

    @Override
    public User getUser() {
        final String _sql = "SELECT * FROM user LIMIT 1";
        final v_2 _statement = v_2.a(_sql, 0);
        // This runs the same mapping as observeUser, but once and synchronously in the caller;
        // `b()` runs before the query.
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement.query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdentity =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            final int _cursorIndexOfSalutation =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "salutation");
            final int _cursorIndexOfFirstName =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPreferredLanguage =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
            final int _cursorIndexOfPicture =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            final int _cursorIndexOfCountry =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfTncAccepted =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "tncAccepted");
            final int _cursorIndexOfOrganisationId =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
            final int _cursorIndexOfOperatorOrganisationIds =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "operatorOrganisationIds");
            final int _cursorIndexOfLocalId =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfPhone =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfMobile =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfEmail =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final User _result;
            // As in observeUser, no row means a null result, and the contact is built only when
            // phone, mobile or email is present.
            if (_cursor.moveToFirst()) {
                final Contact _tmpContact;
                if (!_cursor.isNull(_cursorIndexOfPhone) || !_cursor.isNull(_cursorIndexOfMobile) || !_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpContact = new Contact();
                    _tmpContact.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                    _tmpContact.setMobile(_cursor.isNull(_cursorIndexOfMobile) ? null : _cursor.getString(_cursorIndexOfMobile));
                    _tmpContact.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
                } else {
                    _tmpContact = null;
                }

                _result = new User();
                _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.setIdentity(_cursor.isNull(_cursorIndexOfIdentity) ? null : _cursor.getString(_cursorIndexOfIdentity));
                _result.setSalutation(_cursor.isNull(_cursorIndexOfSalutation) ? null : _cursor.getString(_cursorIndexOfSalutation));
                _result.setFirstName(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName));
                _result.setLastName(_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName));
                _result.setPreferredLanguage(_cursor.isNull(_cursorIndexOfPreferredLanguage) ? null : _cursor.getString(_cursorIndexOfPreferredLanguage));
                _result.setPicture(_cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture));
                _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfTncAccepted)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfTncAccepted);
                }

                // Non-zero reads as true and zero as false; NULL stays null.
                _result.setTncAccepted(_tmp == null ? null : _tmp != 0);
                _result.setOrganisationId(_cursor.isNull(_cursorIndexOfOrganisationId) ? null : _cursor.getString(_cursorIndexOfOrganisationId));
                final List<String> _tmpOperatorOrganisationIds;
                final String _tmpOperatorOrganisationIdsText;
                if (_cursor.isNull(_cursorIndexOfOperatorOrganisationIds)) {
                    _tmpOperatorOrganisationIdsText = null;
                } else {
                    _tmpOperatorOrganisationIdsText = _cursor.getString(_cursorIndexOfOperatorOrganisationIds);
                }
                _tmpOperatorOrganisationIds = TextUtils2.splitCommaList(_tmpOperatorOrganisationIdsText);
                _result.setOperatorOrganisationIds(_tmpOperatorOrganisationIds);
                _result.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
                _result.setContact(_tmpContact);
            } else {
                _result = null;
            }

            return _result;
        } finally {
            // Unlike observeUser, the statement's `c()` is called here right after the cursor
            // closes, because this statement serves a single query.
            _cursor.close();
            _statement.c();
        }
    }

    @Override
    public void deleteAllUsers() {
        database.b();
        // The statement is taken after `database.b()` and before `a()` and `j()`; every exit below
        // must hand it back with `c()`.
        final f_2 _stmt = deleteAllStatement.a();
        database.a();
        database.j();
        try {
            _stmt.L();
            database.o();
        } catch (Throwable e) {
            database.k();
            deleteAllStatement.c(_stmt);
            throw e;
        }
        // Reached only when `L()` and `o()` both returned normally.
        database.k();
        // release the shared statement so it can be reused
        deleteAllStatement.c(_stmt);
    }
}
