/*
 * Runs shell commands by starting one "su" or "sh" process and writing each command, followed by a
 * newline, to its standard input. It then writes "exit" and waits for the process to end. Output
 * and error streams are read only when collectOutput is set. The exit code and any captured text
 * come back in a ShellResult, and the process is always destroyed at the end.
 */
package cn.telratra.safe;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellExecutor {

    /**
     * Wraps a single command in a one-element array.
     */
    public static ShellResult execute(String command, boolean isroot, boolean collectOutput) {
        return executeAll(new String[]{
                command
        }, isroot, collectOutput);
    }

    public static ShellResult executeAll(String[] commandAll, boolean isroot, boolean collectOutput) {
        int result = -1;
        // Null or empty input returns code -1, null output and a fixed error message, without
        // starting a process.
        if (commandAll == null || commandAll.length == 0) {
            return new ShellResult(-1, null, "空命令");
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec(isroot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());

            for (String command : commandAll) {
                // Null entries are skipped, so the remaining commands still run.
                if (command == null) continue;
                // donnot use os.writeBytes(commmand), avoid chinese charset
                // error
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // Sending exit makes the shell terminate, which lets the readLine loops reach end of
            // stream and lets waitFor return.
            os.writeBytes("exit\n");
            os.flush();

            if (collectOutput) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String s;
                // Lines are joined without separators, so output "a\nb" becomes "ab". Standard
                // output is read completely before standard error.
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            }
            // result stays -1 if an exception occurs before the process finishes.
            result = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (errorResult != null) {
                    errorResult.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Both texts are null when collectOutput was false.
        return new ShellResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }
}
