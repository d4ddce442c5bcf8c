// Stand-in: only what the mod calls.
package net.neoforged.neoforge.attachment;
public interface IAttachmentHolder {}
