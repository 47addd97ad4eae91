package ps.ooredoo.fawriExpress.utils;

import java.util.regex.Pattern;

public class Validator {

    private static final String TAG = "Validator";

    /*
    VALIDATE ID CARD NUMBER
    1-  THE ID MUST BE 5 TO 9 DIGITS, SHORTER IDS ARE PADDED WITH LEADING ZEROS TO 9
    2-  VALIDATE THE ID NUMBER BY COUNTING THE TOTAL AFTER CALCULATION EITHER THE ID EITHER VALID OR INVALID
     */
    public static Boolean validateId(String id) {
        // Accepts only 5 to 9 ASCII digits. Anything else, including an empty string, is rejected
        // before the checksum.
        if (!Pattern.compile("^\\d{5,9}$").matcher(id).matches()) {
            return false;
        }

        // Left padding puts the last digit at index 8 with weight 1, so weights line up from the
        // right. For example, "12345" becomes "000012345".
        if (id.length() < 9) {
            while (id.length() < 9){
                String tempId = "0" + id;
                id = tempId;
            }

        }

        char[] idChar = id.toCharArray();

        int mult;
        int total = 0;

        for (int i = 0; i < 9; i++) {
            // Weights alternate 1, 2, 1, 2 from the left. A doubled digit above 9 drops by 9, so
            // 7*2=14 counts as 5.
            mult = Integer.valueOf(idChar[i] - 48) * ((i % 2) + 1);
            if (mult > 9){
                mult = mult - 9;
            }
            total = total + (mult);
        }

        if ((total % 10) == 0){
            return true;
        } else {
            return false;
        }
    }
}
