/*
 * Declares user storage calls: delete all, insert, read once, and observe as LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.User;

public interface UserDao {

    void deleteAllUsers();

    void insertUser(User user);

    LiveData<User> observeUser();

    User getUser();

}
