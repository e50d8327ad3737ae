// Stand-in for LitePal's conditional query: the where clause with its values bound as parameters.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    final String where;
    final String[] args;

    ClusterQuery(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, where, args, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = DataSupport.query(modelClass, where, args, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
