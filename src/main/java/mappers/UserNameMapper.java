package mappers;

import com.jaldevik.jcboperator.data.entities.User;

import kotlin.jvm.functions.Function1;

/** The signed-in user's name as the settings screen shows it. */
public final class UserNameMapper implements Function1<User, String> {
    public static final UserNameMapper INSTANCE = new UserNameMapper();

    @Override
    public String invoke(User user) {
        return user == null ? null : user.getFullName();
    }
}
