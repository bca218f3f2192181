package boris.omaha.lib;

public class BidFSM {

    /*
    * 0 - raise
    * 1 - check
    * 2 - bet
    * 3 - call
    * 4 - fold
    * */
    public static int getStatus(int round, int analysis, int status, boolean globalRaise,
                                boolean canCheck) {
        // Statuses 2, 4 and unknown values fall to default, which bets unless a raise is pending
        // or checking is not allowed.
        int ret = 2;
        switch (status) {
            case 0: {
                if (globalRaise) ret = 1;
                else if (!canCheck) ret = 3;
                break;
            }
            case 1: {//check
                if (globalRaise) {
                    if (!canCheck)
                        ret = (round < 4 && analysis < 1) ? 4 : 1;
                } else
                    ret = 1;
                break;
            }
            case 3: {//call
                ret = 1;
                break;
            }
            default:
                if (globalRaise || !canCheck) ret = 1;
                break;
        }
        return ret;
    }

}
