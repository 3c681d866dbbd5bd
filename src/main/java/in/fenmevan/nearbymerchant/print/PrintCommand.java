/*
 * Holds one queued printer instruction: a tag naming the operation and the arguments given for it.
 * The arguments are kept as an untyped array, which the consumer must cast according to the tag.
 */
package in.fenmevan.nearbymerchant.print;

import java.util.Arrays;

public class PrintCommand {

    public enum CommandTag {
        COMMAND_TAG_SET_FONT_SIZE,
        COMMAND_TAG_SET_ALIGNMENT,
        COMMAND_TAG_PRINT_STRING,
        COMMAND_TAG_PRINT_IMAGE,
        COMMAND_TAG_FEED_LINE,
        COMMAND_TAG_FULL_LINE,
        COMMAND_TAG_DASH_LINE,
        COMMAND_TAG_COLUMNS_TEXT,
        COMMAND_TAG_CUTE_PAPER
    }

    private CommandTag commandTag;
    /**
     * This is the varargs array itself. getCommandParam returns it unchanged, so callers share it
     * and can modify it.
     */
    private Object[] commandParams;

    public PrintCommand(CommandTag commandTag, Object... commandParams) {
        this.commandTag = commandTag;
        this.commandParams = commandParams;
    }

    public CommandTag getCommandTag() {
        return commandTag;
    }

    public Object[] getCommandParam() {
        return commandParams;
    }

    @Override
    public String toString() {
        // Parameters are printed with Arrays.toString, so nested arrays such as column data appear
        // as references rather than as their contents.
        return "AioCommand{" +
                "commandTag=" + commandTag +
                ", commandParam=" + Arrays.toString(commandParams) +
                '}';
    }
}
