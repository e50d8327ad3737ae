package cn.telratra.safe;

/**
 * A stored device id: the id, its creation time (seconds) and the hash over both.
 */
class DeviceRecord {
    String uuid;
    String time;
    String hash;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceRecord)) return false;
        DeviceRecord r = (DeviceRecord) o;
        return eq(uuid, r.uuid) && eq(time, r.time) && eq(hash, r.hash);
    }

    @Override
    public int hashCode() {
        return (uuid + "|" + time + "|" + hash).hashCode();
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
