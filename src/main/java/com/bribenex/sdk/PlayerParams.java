package com.bribenex.sdk;

/**
 * The player's role, handed to the channel's role hooks (createPlayer, upLoadRoleInfo, upgrade).
 */
public class PlayerParams
{
}
