package cn.telratra.safe;

/**
 * Exit code and output of a shell command.
 */
class ShellResult {
    final int exitCode;
    final String output;
    final String error;

    ShellResult(int exitCode, String output, String error) {
        this.exitCode = exitCode;
        this.output = output;
        this.error = error;
    }
}
