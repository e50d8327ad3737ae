package com.quanora.framework.pahybrid.manager;

import java.util.HashSet;
import java.util.Set;

/**
 * 正在执行的任务登记，同类型同key的任务同时只执行一个
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final Set<String> runningTasks = new HashSet<String>();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return false表示同样的任务正在执行
     */
    public synchronized boolean addTask(int type, String key) {
        return runningTasks.add(type + ":" + key);
    }

    public synchronized void removeTask(int type, String key) {
        runningTasks.remove(type + ":" + key);
    }
}
