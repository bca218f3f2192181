package boris.omaha.lib;

public class BidFSM {

    /*
    * status, the player's last one, and the result are Status codes.
    * */
    public static int getStatus(int round, int analysis, int status, boolean globalRaise,
                                boolean canCheck) {
        // CHECK, FOLD and other statuses fall to default, which checks unless a raise is pending
        // or checking is not allowed.
        int ret = Status.CHECK;
        switch (status) {
            case Status.UNDEFINED: {
                if (globalRaise) ret = Status.CALL;
                else if (!canCheck) ret = Status.RAISE;
                break;
            }
            case Status.CALL: {
                if (globalRaise) {
                    if (!canCheck)
                        ret = (round < 4 && analysis < 1) ? Status.FOLD : Status.CALL;
                } else
                    ret = Status.CALL;
                break;
            }
            case Status.RAISE: {
                ret = Status.CALL;
                break;
            }
            default:
                if (globalRaise || !canCheck) ret = Status.CALL;
                break;
        }
        return ret;
    }

}
