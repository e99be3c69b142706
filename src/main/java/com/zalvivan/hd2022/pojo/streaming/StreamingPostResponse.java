package com.zalvivan.hd2022.pojo.streaming;

/**
 * The answer to a streaming status update. No field is read.
 */
public class StreamingPostResponse {
}
