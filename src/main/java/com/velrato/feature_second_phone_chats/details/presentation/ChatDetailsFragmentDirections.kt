/*
 * Holds no navigation actions, because its companion object is empty.
 */
package com.velrato.feature_second_phone_chats.details.presentation

class ChatDetailsFragmentDirections {
  companion object
}
