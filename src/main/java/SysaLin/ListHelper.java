package SysaLin;

import java.util.List;

public class ListHelper {
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
