package app.data;

/**
 * Looks up who invited a new user by the invite code (GetInviterIdByInviteCode).
 */
public class InviterRepository extends BaseRepository {

    public InviterRepository(String sign) {
        super(sign);
    }
}
