package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.User;

import java.util.ArrayList;
import java.util.List;

public interface UserDao {

    void deleteAllUsers();

    void insertUser(User user);

    /**
     * Returns LiveData, so observers receive later changes to the stored user.
     */
    LiveData<User> observeUser();

    User getUser();

    /** The stored users: the table holds at most the signed-in one. */
    default List<User> getAll() {
        List<User> users = new ArrayList<>();
        User user = getUser();
        if (user != null) {
            users.add(user);
        }
        return users;
    }

}
